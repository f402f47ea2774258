// Stand-in for the IDE's Ruby lexer: a token is a run of blanks or of other characters.
package org.jetbrains.plugins.ruby.ruby.lang.lexer

import com.intellij.lexer.Lexer
import org.jetbrains.plugins.ruby.ruby.lang.psi.RubyElementType

object RubyTokenTypes {
    val kEND = RubyElementType("kEND")
    val tIDENTIFIER = RubyElementType("tIDENTIFIER")
    val tWHITESPACE = RubyElementType("tWHITESPACE")
}

class RubyLexer : Lexer() {
    private var token: MatchResult? = null
    override var bufferSequence: CharSequence = ""
    override val tokenStart get() = token!!.range.first
    override val tokenEnd get() = token!!.range.last + 1
    /**
     * There are only three types here: blank runs, exactly `end`, and anything else; the IDE's
     * lexer classifies real Ruby tokens.
     */
    override val tokenType get() = token?.value?.let {
        if (it.isBlank()) RubyTokenTypes.tWHITESPACE else if (it == "end") RubyTokenTypes.kEND else RubyTokenTypes.tIDENTIFIER
    }

    override fun start(buffer: CharSequence, startOffset: Int, endOffset: Int, initialState: Int) {
        bufferSequence = buffer
        token = Regex("\\s+|\\S+").find(buffer.subSequence(0, endOffset), startOffset)
    }

    override fun advance() { token = token?.next() }
}
