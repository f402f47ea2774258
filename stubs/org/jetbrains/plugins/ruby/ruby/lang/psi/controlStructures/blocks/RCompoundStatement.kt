// Stand-in for the IDE's Ruby compound statement.
package org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.blocks

import org.jetbrains.plugins.ruby.ruby.lang.psi.RPsiElement

interface RCompoundStatement : RPsiElement {
    val statements: List<RPsiElement>
}
