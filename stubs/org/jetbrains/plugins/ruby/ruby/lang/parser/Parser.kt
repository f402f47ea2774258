// Stand-in for the IDE's Ruby parser and its extension points.
package org.jetbrains.plugins.ruby.ruby.lang.parser

import com.intellij.lang.*
import com.intellij.psi.PsiElement
import com.intellij.psi.tree.IElementType
import com.intellij.util.notStoodIn
import org.jetbrains.plugins.ruby.ruby.lang.parser.parsingUtils.RBuilder
import org.jetbrains.plugins.ruby.ruby.sdk.LanguageLevel

interface RubyBuilderFactory {
    fun createBuilder(builder: PsiBuilder, languageLevel: LanguageLevel, root: IElementType?): RBuilder?
}

interface PsiElementFactory {
    fun createPsiElement(node: ASTNode): PsiElement?
}

/**
 * Constructing throws here; the IDE's RubyParser parses Ruby.
 */
class RubyParser(languageLevel: LanguageLevel) : PsiParser by notStoodIn("Ruby parser")
