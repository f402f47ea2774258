/*
 * Supplies the Ruby template support with Slim token types, giving three outer tokens, Ruby's end
 * keyword as the only end token, and no continuation tokens.
 */
package org.jetbrains.plugins.slim.ruby

import com.intellij.psi.tree.IElementType
import org.jetbrains.plugins.ruby.ruby.lang.lexer.RubyTokenTypes
import org.jetbrains.plugins.ruby.templates.TemplateElementsProvider
import org.jetbrains.plugins.slim.psi.SlimTokenTypes

class RubySlimElementsProviderImpl : TemplateElementsProvider {
    override fun getOuterElements(): Collection<IElementType> = OUTER_ELEMENTS

    /**
     * No token type is reported as a continuation.
     */
    override fun getContinuationElements(): Collection<IElementType> = setOf()

    override fun getEndElements(): Collection<IElementType> = END_ELEMENTS
}

/**
 * Built on first access and shared by every provider instance, so each call returns the same list.
 */
private val OUTER_ELEMENTS: List<IElementType> by lazy {
        listOf(
                SlimTokenTypes.SLIM_INJECTION_IN_RUBY,
                SlimTokenTypes.CONTROL_CODE_START,
                SlimTokenTypes.EOL
        )
    }

private val END_ELEMENTS: List<IElementType> by lazy { listOf(RubyTokenTypes.kEND) }
