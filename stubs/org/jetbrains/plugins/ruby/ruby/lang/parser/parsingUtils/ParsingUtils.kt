// Stand-in for the IDE's Ruby parsing builders.
package org.jetbrains.plugins.ruby.ruby.lang.parser.parsingUtils

import com.intellij.lang.*
import com.intellij.lexer.Lexer
import com.intellij.openapi.project.Project
import com.intellij.util.notStoodIn
import org.jetbrains.plugins.ruby.ruby.sdk.LanguageLevel

interface RBuilder

class RBuilderImpl(builder: PsiBuilder, languageLevel: LanguageLevel, masquerading: Boolean) : RBuilder

/**
 * Constructing throws here, unlike the IDE's Ruby PsiBuilder.
 */
class RubyPsiBuilder(project: Project, parserDefinition: ParserDefinition, lexer: Lexer, chameleon: ASTNode, chars: CharSequence) :
    PsiBuilder by notStoodIn("Ruby PsiBuilder")
