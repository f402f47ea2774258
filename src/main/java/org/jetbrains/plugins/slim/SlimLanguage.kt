/*
 * Declares the Slim language and file type; SLIM is the file type itself.
 */
package org.jetbrains.plugins.slim

import com.intellij.lang.Language
import com.intellij.openapi.fileTypes.FileType

object SlimLanguage : Language("Slim")

object SlimFileType : FileType {
    @JvmField val SLIM: FileType = this
    override val name = "Slim"
}
