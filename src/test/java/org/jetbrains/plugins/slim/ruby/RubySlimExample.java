/*
 * Prints each token of the file named by the first argument, as lexed by the Slim highlighting
 * lexer. It then prints four facts from the template integration and the provider's three
 * element-type lists. The tests reuse its tokens helper.
 */
package org.jetbrains.plugins.slim.ruby;

import com.intellij.lexer.Lexer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/** Highlights the Slim file named, then prints what the plugin tells the IDE. */
public class RubySlimExample {
  public static void main(String[] args) throws Exception {
    System.out.print(tokens(new RubySlimHighlightingLexer(), Files.readString(Path.of(args[0]))));
    RubySlimIntegrationImpl integration = new RubySlimIntegrationImpl();
    System.out.println(List.of(integration.getFileType().getName(), integration.getLanguage().getId(), integration.getFileTemplateName(),
      integration.mustCloseRubyBlock()));
    RubySlimElementsProviderImpl provider = new RubySlimElementsProviderImpl();
    System.out.println(List.of(provider.getOuterElements(), provider.getContinuationElements(), provider.getEndElements()));
  }

  static String tokens(Lexer lexer, String text) {
    StringBuilder out = new StringBuilder();
    // Each token becomes `TYPE 'text'` on its own line, with newlines written as \n so that a
    // multi-line token stays on one line; the loop ends at the first null type.
    for (lexer.start(text); lexer.getTokenType() != null; lexer.advance()) {
      out.append(lexer.getTokenType() + " '" + text.substring(lexer.getTokenStart(), lexer.getTokenEnd()).replace("\n", "\\n") + "'\n");
    }
    return out.toString();
  }
}
