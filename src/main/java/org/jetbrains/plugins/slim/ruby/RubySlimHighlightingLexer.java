/*
 * Highlighting lexer that stacks three kinds of lexing. The base Slim lexer splits the template
 * into tokens. Each RUBY_IN_SLIM_CODE token is re-lexed by a RubySlimLexer wrapped around the Ruby
 * highlighting lexer. Inside that Ruby layer, each EmbeddedSlimElementType token is re-lexed by a
 * fresh RubySlimHighlightingLexer, so Slim nested in Ruby nested in Slim is highlighted to any
 * depth.
 */
package org.jetbrains.plugins.slim.ruby;

import com.intellij.embedding.LazyDelegateLexer;
import com.intellij.lexer.LayeredLexer;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.ruby.lang.highlighter.RubyHighlightingLexerAdapter;
import org.jetbrains.plugins.ruby.ruby.lang.lexer.RubyLexer;
import org.jetbrains.plugins.slim.lexer.SlimLexer;
import org.jetbrains.plugins.slim.psi.SlimLanguageLevel;
import org.jetbrains.plugins.slim.ruby.psi.EmbeddedSlimElementType;

public class RubySlimHighlightingLexer extends LayeredLexer {
  private static final Logger LOG = Logger.getInstance(RubySlimHighlightingLexer.class);

  public RubySlimHighlightingLexer() {
    super(new SlimLexer(SlimLanguageLevel.DEFAULT, true));
    final Lexer rubyHighlightingLexer = new RubyHighlightingLexerAdapter(new RubyLexer());

    final MyRecursiveDelegate embeddedCodeLexer = new MyRecursiveDelegate(new RubySlimLexer(rubyHighlightingLexer));
    registerSelfStoppingLayer(embeddedCodeLexer, new IElementType[]{RubyInSlimEmbeddedElementType.RUBY_IN_SLIM_CODE}, IElementType.EMPTY_ARRAY);
  }

  /**
   * Ruby-level layer whose own sub-layer hands embedded Slim fragments back to a new
   * RubySlimHighlightingLexer.
   */
  private static class MyRecursiveDelegate extends LayeredLexer {
    MyRecursiveDelegate(Lexer delegate) {
      super(delegate);
      // The delegate must be created lazily: building it eagerly here would construct a
      // RubySlimHighlightingLexer, which constructs another MyRecursiveDelegate, recursing without
      // end.
      registerSelfStoppingLayer(new LazyDelegateLexer() {
        @Override
        protected Lexer createDelegate() {
          return new RubySlimHighlightingLexer();
        }
      }, new IElementType[]{EmbeddedSlimElementType.INSTANCE}, IElementType.EMPTY_ARRAY);
    }

    @Override
    public void start(@NotNull CharSequence buffer, int startOffset, int endOffset, int initialState) {
      if (LOG.isTraceEnabled()) {
        LOG.debug("Starting layer sequence: ", buffer.length(), " bytes", "; from ", startOffset, "; to: ", endOffset, "; with state: ", initialState);
      }
      // cut the buffer at endOffset so the layers never see text past it
      super.start(buffer.subSequence(0, endOffset), startOffset, endOffset, initialState);
    }
  }
}
