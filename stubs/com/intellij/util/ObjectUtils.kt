// Stand-in for the IDE's ObjectUtils, and the failure of what is not stood in here.
package com.intellij.util

object ObjectUtils {
    @JvmStatic fun <T> coalesce(vararg values: T?) = values.firstOrNull { it != null }

    @JvmStatic fun <T, R> doIfNotNull(value: T?, action: (T) -> R) = value?.let(action)
}

fun notStoodIn(what: String): Nothing = throw UnsupportedOperationException("$what is not stood in here")
