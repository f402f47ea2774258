// Stand-in for the IDE's PsiUtilCore.
package com.intellij.psi.util

import com.intellij.psi.PsiElement

object PsiUtilCore {
    @JvmStatic fun getElementType(element: PsiElement?) = element?.node?.elementType
}
