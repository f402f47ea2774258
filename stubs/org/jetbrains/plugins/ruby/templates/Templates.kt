// Stand-in for the IDE's Ruby template extension points.
package org.jetbrains.plugins.ruby.templates

import com.intellij.lang.Language
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileTypes.FileType
import com.intellij.psi.*
import com.intellij.psi.tree.IElementType
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.blocks.RCompoundStatement
import org.jetbrains.plugins.ruby.ruby.lang.psi.expressions.RExpression

interface TemplateElementsProvider {
    fun getOuterElements(): Collection<IElementType>
    fun getContinuationElements(): Collection<IElementType>
    fun getEndElements(): Collection<IElementType>
}

interface TemplateIntegration {
    val fileTemplateName: String
    val fileType: FileType
    val language: Language

    fun canModifyPsiInsert(provider: FileViewProvider): Boolean
    fun addRubyStatement(provider: FileViewProvider, parent: RCompoundStatement, elementToAdd: PsiElement, anchor: PsiElement?, before: Boolean): PsiElement?
    fun getTextForI18n(editor: Editor, psiFile: PsiFile): String?
    fun replaceTextWithI18n(editor: Editor, psiFile: PsiFile, rExpression: RExpression): Boolean
    fun mustCloseRubyBlock(): Boolean
}
