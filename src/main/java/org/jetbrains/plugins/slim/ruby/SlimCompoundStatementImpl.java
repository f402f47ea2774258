/*
 * Compound statement for Ruby inside Slim. It lists its statements through
 * EmbeddedSlimElementImpl.findStatements, starting from its first child.
 */
package org.jetbrains.plugins.slim.ruby;

import com.intellij.lang.ASTNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.ruby.lang.psi.RPsiElement;
import org.jetbrains.plugins.ruby.ruby.lang.psi.impl.controlStructures.blocks.RCompoundStatementImpl;
import org.jetbrains.plugins.slim.ruby.psi.EmbeddedSlimElementImpl;

public class SlimCompoundStatementImpl extends RCompoundStatementImpl {
  public SlimCompoundStatementImpl(ASTNode astNode) {
    super(astNode);
  }

  @Override
  @NotNull
  public List<RPsiElement> getStatements() {
    final List<RPsiElement> statements = EmbeddedSlimElementImpl.findStatements(getFirstChild());
    // Only when that search finds nothing does it fall back to the ordinary Ruby
    // compound-statement lookup.
    if (!statements.isEmpty()) return statements;

    return super.getStatements();
  }
}
