// Stand-in for the IDE's Ruby highlighting lexer: passes the Ruby lexer's tokens on.
package org.jetbrains.plugins.ruby.ruby.lang.highlighter

import com.intellij.lexer.DelegateLexer
import com.intellij.lexer.Lexer

class RubyHighlightingLexerAdapter(override val delegate: Lexer) : DelegateLexer()
