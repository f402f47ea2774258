// Stand-in for the IDE's file type.
package com.intellij.openapi.fileTypes

interface FileType {
    val name: String
}
