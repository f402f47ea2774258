// Stand-in for the IDE's Ruby language levels.
package org.jetbrains.plugins.ruby.ruby.sdk

enum class LanguageLevel {
    RUBY_3;

    companion object {
        @JvmStatic fun latest() = RUBY_3
    }
}
