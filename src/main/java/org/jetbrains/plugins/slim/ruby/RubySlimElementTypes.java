/*
 * Holds the compound-statement element type that RubySlimPsiElementFactory turns into
 * SlimCompoundStatementImpl.
 */
package org.jetbrains.plugins.slim.ruby;

import com.intellij.psi.tree.IElementType;

import org.jetbrains.plugins.ruby.ruby.lang.psi.RubyElementType;

public final class RubySlimElementTypes {
  public static final IElementType COMPOUND_STATEMENT = new RubyElementType("Ruby Slim Compound statement");
}
