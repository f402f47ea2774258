// Stand-in for the IDE's Ruby language.
package org.jetbrains.plugins.ruby.ruby.lang

import com.intellij.lang.Language

object RubyLanguage : Language("ruby")
