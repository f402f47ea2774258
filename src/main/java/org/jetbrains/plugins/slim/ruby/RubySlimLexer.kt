/*
 * Keeps SlimLexer's token storage but scans its own way. Ruby runs go through the given Ruby
 * lexer, whose tokens are copied with their absolute ends. One-character EOL tokens join the
 * lines.
 */
package org.jetbrains.plugins.slim.ruby

import com.intellij.lang.ASTNode
import com.intellij.lexer.Lexer
import org.jetbrains.plugins.ruby.ruby.lang.lexer.RubyLexer
import org.jetbrains.plugins.slim.lexer.*
import org.jetbrains.plugins.slim.psi.SlimLanguageLevel
import org.jetbrains.plugins.slim.psi.SlimTokenTypes

/** Lexes RUBY_IN_SLIM_CODE: the first line and `-` lines are Ruby, other lines and those deeper Slim. */
class RubySlimLexer(private val rubyLexer: Lexer) : SlimLexer(SlimLanguageLevel.DEFAULT, false) {
    /**
     * The chameleon node is not read; a new RubyLexer is made.
     */
    constructor(chameleon: ASTNode) : this(RubyLexer())

    override fun lex(text: CharSequence, start: Int) {
        var end = text.lineEnd(start)
        ruby(text, start, end)
        while (end < text.length) {
            add(SlimTokenTypes.EOL, end + 1)
            val at = end + 1
            val first = text.skipBlanks(at)
            end = text.lineEnd(at)
            if (text.getOrNull(first) == '-') {
                // The indent before `-` goes to the Ruby lexer, then the marker, then the rest of
                // the line.
                ruby(text, at, first)
                add(SlimTokenTypes.CONTROL_CODE_START, first + 1)
                ruby(text, first + 1, end)
            } else {
                // The token includes the indent; a deeper next line joins it, but one of equal
                // indent such as ` -y` does not.
                end = text.block(end, first - at)
                add(SlimTokenTypes.SLIM_INJECTION_IN_RUBY, end)
            }
        }
    }

    private fun ruby(text: CharSequence, start: Int, end: Int) {
        rubyLexer.start(text, start, end, 0)
        while (true) {
            add(rubyLexer.tokenType ?: return, rubyLexer.tokenEnd)
            rubyLexer.advance()
        }
    }
}
