/*
 * Declares the token types the Slim lexers emit; their debug names are what toString and the tests
 * print. SLIM_INJECTION_IN_RUBY is the lazily parsed element type whose lexer is a SlimLexer.
 * SlimLanguageLevel has the single value DEFAULT.
 */
package org.jetbrains.plugins.slim.psi

import com.intellij.psi.tree.IElementType
import org.jetbrains.plugins.slim.SlimLanguage
import org.jetbrains.plugins.slim.ruby.psi.EmbeddedSlimElementType

enum class SlimLanguageLevel { DEFAULT }

object SlimTokenTypes {
    @JvmField val WHITESPACE = IElementType("WHITESPACE", SlimLanguage)
    @JvmField val EOL = IElementType("EOL", SlimLanguage)
    @JvmField val TAG_NAME = IElementType("TAG_NAME", SlimLanguage)
    @JvmField val STATIC_CONTENT_START = IElementType("STATIC_CONTENT_START", SlimLanguage)
    @JvmField val STATIC_CONTENT = IElementType("STATIC_CONTENT", SlimLanguage)
    @JvmField val CONTROL_CODE_START = IElementType("CONTROL_CODE_START", SlimLanguage)
    @JvmField val OUTPUT_CODE_START = IElementType("OUTPUT_CODE_START", SlimLanguage)
    @JvmField val SLIM_INJECTION_IN_RUBY = EmbeddedSlimElementType
}
