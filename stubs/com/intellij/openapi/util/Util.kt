// Stand-in for the IDE's keys and text ranges.
package com.intellij.openapi.util

class Key<T>(name: String) {
    companion object {
        @JvmStatic fun <T> create(name: String) = Key<T>(name)
    }
}

class TextRange(val startOffset: Int, val endOffset: Int)
