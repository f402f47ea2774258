/*
 * Supplies a Ruby RBuilder only when parsing starts from the Ruby-in-Slim embedded element type,
 * and returns null for any other root. The third constructor argument is true exactly when the
 * builder is the MasqueradingPsiBuilderAdapter that RubyInSlimEmbeddedElementType.getBuilder
 * creates.
 */
package org.jetbrains.plugins.slim.ruby;

import com.intellij.embedding.MasqueradingPsiBuilderAdapter;
import com.intellij.lang.PsiBuilder;
import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.ruby.lang.parser.RubyBuilderFactory;
import org.jetbrains.plugins.ruby.ruby.lang.parser.parsingUtils.RBuilder;
import org.jetbrains.plugins.ruby.ruby.lang.parser.parsingUtils.RBuilderImpl;
import org.jetbrains.plugins.ruby.ruby.sdk.LanguageLevel;

public class RubySlimBuilderFactory implements RubyBuilderFactory {
  @Nullable
  @Override
  public RBuilder createBuilder(@NotNull PsiBuilder builder,
                                @NotNull LanguageLevel languageLevel,
                                @Nullable IElementType root) {

    // A null root also fails this instanceof test and yields null.
    if (!(root instanceof RubyInSlimEmbeddedElementType)) return null;

    return new RBuilderImpl(builder, languageLevel, builder instanceof MasqueradingPsiBuilderAdapter);
  }
}
