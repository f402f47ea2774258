// Stand-in for the IDE's StringUtil.
package com.intellij.openapi.util.text

object StringUtil {
    @JvmStatic fun trimEnd(s: String, suffix: String) = s.removeSuffix(suffix)
}
