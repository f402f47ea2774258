/*
 * Connects Ruby template support to Slim files by reporting the Slim file type, language and file
 * template name. It delegates Ruby statement insertion into the Slim PSI to SlimRubyUtil. It also
 * supports i18n extraction of plain text. getTextForI18n and replaceTextWithI18n both rely on
 * findTextElementAtCaret, which yields an element only when nothing is selected and the caret sits
 * on a STATIC_CONTENT token. A replacement rewrites that text as a Slim output line and commits
 * the document right away, so the PSI matches the edited text.
 */
package org.jetbrains.plugins.slim.ruby;

import com.intellij.lang.Language;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.SelectionModel;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiDocumentManager;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiUtilCore;
import com.intellij.util.ObjectUtils;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.blocks.RCompoundStatement;
import org.jetbrains.plugins.ruby.ruby.lang.psi.expressions.RExpression;
import org.jetbrains.plugins.ruby.templates.TemplateIntegration;
import org.jetbrains.plugins.slim.SlimFileType;
import org.jetbrains.plugins.slim.SlimLanguage;
import org.jetbrains.plugins.slim.psi.SlimTokenTypes;
import org.jetbrains.plugins.slim.ruby.psi.SlimRubyUtil;

final class RubySlimIntegrationImpl implements TemplateIntegration {
  @Override
  public boolean canModifyPsiInsert(final @NotNull FileViewProvider provider) {
    // Insertion is possible only when the view provider holds a Slim PSI tree.
    return provider.getPsi(SlimLanguage.INSTANCE) != null;
  }

  @Override
  public PsiElement addRubyStatement(final @NotNull FileViewProvider provider,
                                     final @NotNull RCompoundStatement parent,
                                     final @NotNull PsiElement elementToAdd,
                                     final @Nullable PsiElement anchor,
                                     final boolean before) {
    // Non-null only when canModifyPsiInsert would return true for this provider.
    final PsiFile slimPsiFile = provider.getPsi(SlimLanguage.INSTANCE);
    // The anchor is passed only when inserting before; insertion after ignores it.
    if (before) {
      return SlimRubyUtil.addRubyStatementBefore(slimPsiFile, parent, elementToAdd, anchor);
    }

    return SlimRubyUtil.addRubyStatementAfter(slimPsiFile, parent, elementToAdd);
  }

  @Override
  public @NotNull String getFileTemplateName() {
    return "Slim File";
  }

  @Override
  public @NotNull FileType getFileType() {
    return SlimFileType.SLIM;
  }

  @Override
  public @NotNull Language getLanguage() {
    return SlimLanguage.INSTANCE;
  }

  @Nullable
  @Override
  public String getTextForI18n(@NotNull Editor editor, @NotNull PsiFile psiFile) {
    // Returns the trimmed static text under the caret, or null when there is a selection or no
    // static content at the caret.
    return ObjectUtils.doIfNotNull(findTextElementAtCaret(editor, psiFile), element -> element.getText().trim());
  }

  @Override
  public boolean replaceTextWithI18n(@NotNull Editor editor, @NotNull PsiFile psiFile, @NotNull RExpression rExpression) {
    PsiElement element = findTextElementAtCaret(editor, psiFile);
    if (element == null) return false;
    // If the text is directly preceded by whitespace or the static-content start marker, the
    // replaced range starts at that sibling, so the marker is also overwritten.
    PsiElement prevElement =
      Arrays.asList(SlimTokenTypes.WHITESPACE, SlimTokenTypes.STATIC_CONTENT_START).contains(PsiUtilCore.getElementType(element.getPrevSibling())) ? element.getPrevSibling() : element;
    Document document = editor.getDocument();
    int startOffset = prevElement.getTextRange().getStartOffset();
    // trimEnd strips one trailing newline, so the line break survives: for text "Hello\n" starting
    // at 10, endOffset is 10 + 5 = 15.
    int endOffset = element.getTextRange().getStartOffset() + StringUtil.trimEnd(element.getText(), "\n").length();
    // Replaces the range with "= " followed by the Ruby expression, turning the static line into a
    // Slim output line.
    document.replaceString(startOffset, endOffset, "= " + rExpression.getText());
    // Committing keeps the PSI tree in step with the edited document for callers that read PSI
    // next.
    PsiDocumentManager.getInstance(psiFile.getProject()).commitDocument(document);
    return true;
  }

  @Override
  public boolean mustCloseRubyBlock() {
    return false;
  }

  @Nullable
  private static PsiElement findTextElementAtCaret(@NotNull Editor editor, @NotNull PsiFile psiFile) {
    SelectionModel model = editor.getSelectionModel();
    // Any selection disables i18n extraction; only a bare caret is accepted.
    if (model.hasSelection()) {
      return null;
    }
    PsiElement element = psiFile.findElementAt(editor.getCaretModel().getOffset());
    // Only a STATIC_CONTENT leaf qualifies; whitespace, markers or Ruby code at the caret give
    // null.
    return element != null && PsiUtilCore.getElementType(element) == SlimTokenTypes.STATIC_CONTENT ? element : null;
  }
}
