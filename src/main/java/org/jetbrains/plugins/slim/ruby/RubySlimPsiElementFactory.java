/*
 * Creates a SlimCompoundStatementImpl for nodes of RubySlimElementTypes.COMPOUND_STATEMENT and
 * returns null for every other element type.
 */
package org.jetbrains.plugins.slim.ruby;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.ruby.lang.parser.PsiElementFactory;

public class RubySlimPsiElementFactory implements PsiElementFactory {
  @Override
  @Nullable
  public PsiElement createPsiElement(@NotNull ASTNode node) {
    if (node.getElementType() == RubySlimElementTypes.COMPOUND_STATEMENT) {
      return new SlimCompoundStatementImpl(node);
    }

    return null;
  }
}
