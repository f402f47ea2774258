// Stand-in for the IDE's lexers.
package com.intellij.lexer

import com.intellij.psi.tree.IElementType

abstract class Lexer {
    abstract val tokenType: IElementType?
    abstract val tokenStart: Int
    abstract val tokenEnd: Int
    abstract val bufferSequence: CharSequence

    abstract fun start(buffer: CharSequence, startOffset: Int, endOffset: Int, initialState: Int)
    fun start(buffer: CharSequence) = start(buffer, 0, buffer.length, 0)
    abstract fun advance()
}

abstract class DelegateLexer : Lexer() {
    protected abstract val delegate: Lexer
    override val tokenType get() = delegate.tokenType
    override val tokenStart get() = delegate.tokenStart
    override val tokenEnd get() = delegate.tokenEnd
    override val bufferSequence get() = delegate.bufferSequence

    override fun start(buffer: CharSequence, startOffset: Int, endOffset: Int, initialState: Int) =
        delegate.start(buffer, startOffset, endOffset, initialState)

    override fun advance() = delegate.advance()
}

/** Re-lexes each base token of a registered type with its layer. */
open class LayeredLexer(private val base: Lexer) : DelegateLexer() {
    private val layers = HashMap<IElementType?, Lexer>()
    private var layer: Lexer? = null
    override val delegate get() = layer ?: base

    /**
     * stopTokens is ignored here, so a layer runs to its base token's end; in the IDE, a stop
     * token ends the layer early.
     */
    fun registerSelfStoppingLayer(lexer: Lexer, startTokens: Array<IElementType>, stopTokens: Array<IElementType>) =
        startTokens.forEach { layers[it] = lexer }

    override fun start(buffer: CharSequence, startOffset: Int, endOffset: Int, initialState: Int) {
        base.start(buffer, startOffset, endOffset, initialState)
        enterLayer()
    }

    override fun advance() {
        layer?.run { advance(); if (tokenType != null) return }
        base.advance()
        enterLayer()
    }

    private fun enterLayer() {
        layer = layers[base.tokenType]?.apply { start(base.bufferSequence, base.tokenStart, base.tokenEnd, 0) }
    }
}
