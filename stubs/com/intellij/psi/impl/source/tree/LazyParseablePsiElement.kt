// Stand-in for the IDE's lazily parsed element: its type and text.
package com.intellij.psi.impl.source.tree

import com.intellij.lang.ASTNode
import com.intellij.psi.PsiElement
import com.intellij.psi.tree.IElementType

open class LazyParseablePsiElement(override val elementType: IElementType, text: CharSequence?) : ASTNode, PsiElement {
    override val text = "$text"
    override val node get() = this
    override val psi get() = this
}
