// Stand-in for the IDE's Ruby PSI basics.
package org.jetbrains.plugins.ruby.ruby.lang.psi

import com.intellij.psi.PsiElement
import com.intellij.psi.tree.IElementType
import com.intellij.util.notStoodIn
import org.jetbrains.plugins.ruby.ruby.lang.RubyLanguage
import org.jetbrains.plugins.ruby.ruby.sdk.LanguageLevel

interface RPsiElement : PsiElement

open class RubyElementType(debugName: String) : IElementType(debugName, RubyLanguage)

object RubyPsiUtilCore {
    /**
     * Throws here; the IDE reports the element's Ruby level.
     */
    @JvmStatic fun getLanguageLevel(element: PsiElement): LanguageLevel = notStoodIn("Ruby SDK")
}
