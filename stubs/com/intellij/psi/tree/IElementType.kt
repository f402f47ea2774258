// Stand-in for the IDE's element type.
package com.intellij.psi.tree

import com.intellij.lang.Language

open class IElementType(private val debugName: String, language: Language?) {
    override fun toString() = debugName

    companion object {
        @JvmField val EMPTY_ARRAY = arrayOf<IElementType>()
    }
}
