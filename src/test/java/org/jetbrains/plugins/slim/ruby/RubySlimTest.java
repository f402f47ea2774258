/*
 * Checks the lexers and extension answers as text, comparing token dumps from
 * RubySlimExample.tokens or joined strings of what the integration and provider report. In the
 * text blocks, `\\n` is a literal backslash-n, which matches how tokens escapes newlines.
 */
package org.jetbrains.plugins.slim.ruby;

import static org.jetbrains.plugins.slim.ruby.RubySlimExample.tokens;
import static org.junit.Assert.assertEquals;

import org.jetbrains.plugins.ruby.ruby.lang.lexer.RubyLexer;
import org.jetbrains.plugins.slim.lexer.SlimLexer;
import org.jetbrains.plugins.slim.psi.SlimLanguageLevel;
import org.junit.Test;

public class RubySlimTest {
  @Test
  public void highlightsSlimInRubyInSlim() {
    // `-x` is Ruby control code; the deeper ` p=end` line is Slim, and its `=` code lexes `end` as
    // a keyword.
    assertEquals("""
    CONTROL_CODE_START '-'
    tIDENTIFIER 'x'
    EOL '\\n'
    WHITESPACE ' '
    TAG_NAME 'p'
    OUTPUT_CODE_START '='
    kEND 'end'
    """, tokens(new RubySlimHighlightingLexer(), "-x\n p=end"));
  }

  @Test
  public void providesOuterAndEndElements() {
    RubySlimElementsProviderImpl provider = new RubySlimElementsProviderImpl();
    assertEquals("[SLIM_INJECTION_IN_RUBY, CONTROL_CODE_START, EOL][][kEND]",
      "" + provider.getOuterElements() + provider.getContinuationElements() + provider.getEndElements());
  }

  @Test
  public void tellsTemplateFacts() {
    RubySlimIntegrationImpl integration = new RubySlimIntegrationImpl();
    assertEquals("Slim Slim Slim File false", integration.getFileType().getName() + " " + integration.getLanguage().getId()
      + " " + integration.getFileTemplateName() + " " + integration.mustCloseRubyBlock());
  }

  @Test
  public void lexesTextOutputAndCodeBlocks() {
    // Expects no EOL after static text, because STATIC_CONTENT took the newline. `-y` takes the
    // deeper ` p` but stops at the blank ` ` line, and the unterminated last line has no EOL.
    assertEquals("""
    TAG_NAME 'p'
    WHITESPACE ' '
    STATIC_CONTENT 'A\\n'
    STATIC_CONTENT_START '|'
    STATIC_CONTENT 'B\\n'
    TAG_NAME 'a'
    OUTPUT_CODE_START '='
    RUBY_IN_SLIM_CODE 'x'
    EOL '\\n'
    CONTROL_CODE_START '-'
    RUBY_IN_SLIM_CODE 'y\\n p'
    EOL '\\n'
    WHITESPACE ' '
    EOL '\\n'
    WHITESPACE ' '
    TAG_NAME 'b'
    """, tokens(new SlimLexer(SlimLanguageLevel.DEFAULT, true), "p A\n|B\na=x\n-y\n p\n \n b"));
  }

  @Test
  public void lexesNestedRubyAndSlimLines() {
    // ` -y` has the same indent as ` p`, so it ends the Slim block and is lexed as a `-` line.
    assertEquals("""
    tIDENTIFIER 'x'
    EOL '\\n'
    SLIM_INJECTION_IN_RUBY ' p\\n  b'
    EOL '\\n'
    tWHITESPACE ' '
    CONTROL_CODE_START '-'
    tIDENTIFIER 'y'
    """, tokens(new RubySlimLexer(new RubyLexer()), "x\n p\n  b\n -y"));
  }
}
