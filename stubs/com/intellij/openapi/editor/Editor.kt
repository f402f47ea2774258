// Stand-in for the IDE's editor and document.
package com.intellij.openapi.editor

/**
 * Declares only three of the many members of the IDE's Editor.
 */
interface Editor {
    val document: Document
    val caretModel: CaretModel
    val selectionModel: SelectionModel
}

interface CaretModel {
    val offset: Int
}

interface SelectionModel {
    fun hasSelection(): Boolean
}

interface Document {
    val text: String
    fun insertString(offset: Int, s: CharSequence)
    fun replaceString(startOffset: Int, endOffset: Int, s: CharSequence)
}
