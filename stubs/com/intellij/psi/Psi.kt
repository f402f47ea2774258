// Stand-in for the IDE's PSI.
package com.intellij.psi

import com.intellij.lang.*
import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.TextRange
import com.intellij.util.notStoodIn

interface PsiElement {
    val node: ASTNode
    val text: String get() = node.text
    /**
     * These throw here unless overridden; in the IDE, elements report their range, tree neighbours
     * and project.
     */
    val textRange: TextRange get() = notStoodIn("PSI")
    val parent: PsiElement? get() = notStoodIn("PSI")
    val firstChild: PsiElement? get() = notStoodIn("PSI")
    val nextSibling: PsiElement? get() = notStoodIn("PSI")
    val prevSibling: PsiElement? get() = notStoodIn("PSI")
    val project: Project get() = notStoodIn("Project")
}

interface PsiFile : PsiElement {
    fun findElementAt(offset: Int): PsiElement?
}

interface FileViewProvider {
    fun getPsi(language: Language): PsiFile?
}

abstract class PsiDocumentManager {
    abstract fun getDocument(file: PsiFile): Document?
    abstract fun commitDocument(document: Document)

    companion object {
        @JvmStatic fun getInstance(project: Project): PsiDocumentManager = notStoodIn("PsiDocumentManager")
    }
}
