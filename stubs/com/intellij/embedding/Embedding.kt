// Stand-in for the IDE's embedding support.
package com.intellij.embedding

import com.intellij.lang.*
import com.intellij.lexer.*
import com.intellij.openapi.project.Project
import com.intellij.psi.tree.IElementType
import com.intellij.util.notStoodIn

abstract class EmbeddedLazyParseableElementType(debugName: String, language: Language) : IElementType(debugName, language) {
    abstract fun createNode(text: CharSequence): ASTNode
    abstract fun createLexer(chameleon: ASTNode, project: Project): Lexer
    /**
     * Throws here, while the IDE's version returns a builder.
     */
    open fun getBuilder(chameleon: ASTNode, project: Project, parserDefinition: ParserDefinition, lexer: Lexer, chars: CharSequence): PsiBuilder =
        notStoodIn("PsiBuilder")

    protected abstract fun getParser(builder: PsiBuilder): PsiParser
}

open class MasqueradingPsiBuilderAdapter(builder: PsiBuilder) : PsiBuilder by builder

abstract class LazyDelegateLexer : DelegateLexer() {
    override val delegate by lazy { createDelegate() }

    protected abstract fun createDelegate(): Lexer
}
