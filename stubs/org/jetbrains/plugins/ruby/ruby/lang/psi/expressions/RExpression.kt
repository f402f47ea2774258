// Stand-in for the IDE's Ruby expression.
package org.jetbrains.plugins.ruby.ruby.lang.psi.expressions

import org.jetbrains.plugins.ruby.ruby.lang.psi.RPsiElement

interface RExpression : RPsiElement
