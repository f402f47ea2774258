/*
 * Defines the lazily parsed element type for Ruby code embedded in Slim templates, exposed as one
 * shared instance. When such a chameleon node is expanded, this type supplies a RubySlimLexer over
 * the node, a builder and a RubyParser. getBuilder records the Ruby language level of the
 * chameleon's PSI in the builder's user data, and getParser reads it back. getParser therefore
 * depends on getBuilder having run on the same builder, and falls back to the latest level
 * otherwise.
 */
package org.jetbrains.plugins.slim.ruby;

import com.intellij.embedding.EmbeddedLazyParseableElementType;
import com.intellij.embedding.MasqueradingPsiBuilderAdapter;
import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;
import com.intellij.psi.impl.source.tree.LazyParseablePsiElement;
import com.intellij.util.ObjectUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.ruby.lang.RubyLanguage;
import org.jetbrains.plugins.ruby.ruby.lang.parser.RubyParser;
import org.jetbrains.plugins.ruby.ruby.lang.parser.parsingUtils.RubyPsiBuilder;
import org.jetbrains.plugins.ruby.ruby.lang.psi.RubyPsiUtilCore;
import org.jetbrains.plugins.ruby.ruby.sdk.LanguageLevel;

public final class RubyInSlimEmbeddedElementType extends EmbeddedLazyParseableElementType {
  /**
   * Carries the language level from getBuilder to getParser through the builder's user data.
   */
  public static final Key<LanguageLevel> LANGUAGE_LEVEL = Key.create("Ruby.LanguageLevel");
  /**
   * The constructor is private, so this is the only instance, and identity checks against it hold.
   */
  public static final RubyInSlimEmbeddedElementType RUBY_IN_SLIM_CODE = new RubyInSlimEmbeddedElementType();

  private RubyInSlimEmbeddedElementType() {
    super("RUBY_IN_SLIM_CODE", Language.findInstance(RubyLanguage.class));
  }

  @Override
  public ASTNode createNode(CharSequence text) {
    return new LazyParseablePsiElement(this, text);
  }

  @Override
  public Lexer createLexer(@NotNull final ASTNode chameleon, @NotNull Project project) {
    return new RubySlimLexer(chameleon);
  }

  @Override
  public PsiBuilder getBuilder(ASTNode chameleon, Project project, ParserDefinition parserDefinition, Lexer lexer, CharSequence chars) {
    // The masquerading adapter is the type RubySlimBuilderFactory checks for when choosing its
    // RBuilder flag.
    final PsiBuilder result = new MasqueradingPsiBuilderAdapter(new RubyPsiBuilder(project, parserDefinition, lexer, chameleon, chars));
    result.putUserData(LANGUAGE_LEVEL, RubyPsiUtilCore.getLanguageLevel(chameleon.getPsi()));
    return result;
  }

  @Override
  protected PsiParser getParser(@NotNull final PsiBuilder builder) {
    // When no level was stored, for example on a builder not made by getBuilder, coalesce falls
    // back to LanguageLevel.latest().
    return new RubyParser(ObjectUtils.coalesce(builder.getUserData(LANGUAGE_LEVEL), LanguageLevel.latest()));
  }
}
