// Stand-in for the IDE's Ruby compound statement element.
package org.jetbrains.plugins.ruby.ruby.lang.psi.impl.controlStructures.blocks

import com.intellij.lang.ASTNode
import com.intellij.util.notStoodIn
import org.jetbrains.plugins.ruby.ruby.lang.psi.RPsiElement
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.blocks.RCompoundStatement

open class RCompoundStatementImpl(override val node: ASTNode) : RCompoundStatement {
    /**
     * Throws here; the IDE lists the block's statements.
     */
    override val statements: List<RPsiElement> get() = notStoodIn("Ruby PSI")
}
