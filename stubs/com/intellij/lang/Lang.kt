// Stand-in for the IDE's languages, tree nodes and parsing.
package com.intellij.lang

import com.intellij.openapi.util.Key
import com.intellij.psi.PsiElement
import com.intellij.psi.tree.IElementType

abstract class Language(val id: String) {
    companion object {
        @JvmStatic fun <T : Language> findInstance(type: Class<T>) = type.getField("INSTANCE").get(null) as T
    }
}

interface ASTNode {
    val elementType: IElementType
    val text: String
    val psi: PsiElement
}

interface PsiBuilder {
    val tokenType: IElementType?
    val treeBuilt: ASTNode
    fun advanceLexer()
    fun mark(): Marker
    fun <T> getUserData(key: Key<T>): T?
    fun <T> putUserData(key: Key<T>, value: T?)

    /**
     * Only done exists here; the IDE's marker also offers drop, rollbackTo and precede.
     */
    interface Marker {
        fun done(type: IElementType)
    }
}

fun interface PsiParser {
    fun parse(root: IElementType, builder: PsiBuilder): ASTNode
}

interface ParserDefinition
