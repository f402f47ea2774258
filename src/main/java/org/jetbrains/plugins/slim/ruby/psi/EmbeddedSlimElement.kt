/*
 * Connects Slim nested in Ruby to the Ruby PSI. The element type lexes its text with a SlimLexer
 * and parses it flat. findStatements reads Ruby statements through such elements. SlimRubyUtil
 * writes a statement as a `- ` line into the document, commits it, and looks the result up in the
 * PSI.
 */
package org.jetbrains.plugins.slim.ruby.psi

import com.intellij.embedding.EmbeddedLazyParseableElementType
import com.intellij.lang.*
import com.intellij.openapi.project.Project
import com.intellij.psi.*
import com.intellij.psi.impl.source.tree.LazyParseablePsiElement
import org.jetbrains.plugins.ruby.ruby.lang.psi.RPsiElement
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.blocks.RCompoundStatement
import org.jetbrains.plugins.slim.SlimLanguage
import org.jetbrains.plugins.slim.lexer.*
import org.jetbrains.plugins.slim.psi.SlimLanguageLevel

/** Slim nested in Ruby code, its tokens in a row under the root. */
object EmbeddedSlimElementType : EmbeddedLazyParseableElementType("SLIM_INJECTION_IN_RUBY", SlimLanguage) {
    override fun createNode(text: CharSequence): ASTNode = EmbeddedSlimElementImpl(text)

    /**
     * embedBlocks is true, so a code line inside the nested Slim keeps the deeper lines after it.
     */
    override fun createLexer(chameleon: ASTNode, project: Project) = SlimLexer(SlimLanguageLevel.DEFAULT, true)

    override fun getParser(builder: PsiBuilder) = PsiParser { root, tokens ->
        val marker = tokens.mark()
        while (tokens.tokenType != null) tokens.advanceLexer()
        marker.done(root)
        tokens.treeBuilt
    }
}

class EmbeddedSlimElementImpl(text: CharSequence?) : LazyParseablePsiElement(EmbeddedSlimElementType, text) {
    companion object {
        /** The Ruby statements from [first] on, embedded Slim giving those of its Ruby code. */
        @JvmStatic
        fun findStatements(first: PsiElement?): List<RPsiElement> = siblings(first).flatMap {
            // Siblings that are not Ruby are dropped. For embedded Slim, each child whose first
            // child is a compound statement gives that statement's list, one level down only. A
            // null first gives an empty list.
            if (it !is EmbeddedSlimElementImpl) listOfNotNull(it as? RPsiElement)
            else siblings(it.firstChild).flatMap { code -> (code.firstChild as? RCompoundStatement)?.statements.orEmpty() }
        }

        private fun siblings(first: PsiElement?) = generateSequence(first) { it.nextSibling }.toList()
    }
}

/** Inserts Ruby statements into Slim as `- ` lines. */
object SlimRubyUtil {
    @JvmStatic
    fun addRubyStatementBefore(file: PsiFile, parent: RCompoundStatement, statement: PsiElement, anchor: PsiElement?): PsiElement? {
        // With neither an anchor nor a statement, this inserts after the block.
        val line = anchor ?: parent.statements.firstOrNull() ?: return addRubyStatementAfter(file, parent, statement)
        return insert(file, statement, line, null)
    }

    /**
     * The new line is indented like the last statement, or like the block if it is empty, and goes
     * after the line holding the block's last character.
     */
    @JvmStatic
    fun addRubyStatementAfter(file: PsiFile, parent: RCompoundStatement, statement: PsiElement) =
        insert(file, statement, parent.statements.lastOrNull() ?: parent, parent.textRange.endOffset - 1)

    private fun insert(file: PsiFile, statement: PsiElement, lineOf: PsiElement, after: Int?): PsiElement? {
        val manager = PsiDocumentManager.getInstance(file.project)
        val document = manager.getDocument(file)!!
        val text = document.text
        val start = text.lastIndexOf('\n', lineOf.textRange.startOffset - 1) + 1
        // Only the first line gets the copied leading blanks; later lines of a multi-line
        // statement go in as they are.
        val code = text.substring(start, text.skipBlanks(start)) + "- " + statement.text
        val offset = if (after == null) start else text.lineEnd(after)
        val inserted = if (after == null) code + "\n" else "\n" + code
        document.insertString(offset, inserted)
        manager.commitDocument(document)
        // This points at the statement's first character and climbs to the nearest Ruby element,
        // or null. For example, a line `  - a` starting at 2 with `  - b` inserted before it gives
        // 2 + 2 + 2 = 6, which is `b`.
        return generateSequence(file.findElementAt(offset + inserted.indexOf("- ") + 2)) { it.parent }.firstOrNull { it is RPsiElement }
    }
}
