/*
 * Turns Slim text into tokens line by line, building the whole list when start is called and then
 * serving it by index. A line is cut into its indent, a tag of letters, digits, `_`, `.` or `#`,
 * the blanks after it, and then code or static text, with empty parts left out. Line breaks become
 * EOL tokens unless static text already took them. Token i spans offsets[i] to offsets[i+1].
 */
package org.jetbrains.plugins.slim.lexer

import com.intellij.lexer.Lexer
import com.intellij.psi.tree.IElementType
import org.jetbrains.plugins.slim.psi.SlimLanguageLevel
import org.jetbrains.plugins.slim.psi.SlimTokenTypes
import org.jetbrains.plugins.slim.ruby.RubyInSlimEmbeddedElementType.RUBY_IN_SLIM_CODE

/** Lexes Slim by lines; with [embedBlocks], code takes the next lines indented deeper than its own. */
open class SlimLexer(level: SlimLanguageLevel, private val embedBlocks: Boolean) : Lexer() {
    private var types = ArrayList<IElementType>()
    private var offsets = arrayListOf(0)
    private var index = 0
    override var bufferSequence: CharSequence = ""
    override val tokenType get() = types.getOrNull(index)
    override val tokenStart get() = offsets[index]
    override val tokenEnd get() = offsets[index + 1]

    override fun start(buffer: CharSequence, startOffset: Int, endOffset: Int, initialState: Int) {
        bufferSequence = buffer.subSequence(0, endOffset)
        index = 0
        types = ArrayList()
        offsets = arrayListOf(startOffset)
        lex(bufferSequence, startOffset)
    }

    override fun advance() { index++ }

    /**
     * Clamps to the buffer and drops an empty token, so callers may add past the last line or
     * repeat an end; after static text ends at end + 1, the EOL add is skipped.
     */
    protected fun add(type: IElementType, end: Int) = minOf(end, bufferSequence.length).let {
        if (it > offsets.last()) {
            types += type
            offsets += it
        }
    }

    protected open fun lex(text: CharSequence, start: Int) {
        var at = start
        while (at < text.length) {
            var end = text.lineEnd(at)
            val first = text.skipBlanks(at)
            val tagEnd = text.skip(first) { it.isLetterOrDigit() || it in "_.#" }
            val next = text.skipBlanks(tagEnd)
            add(SlimTokenTypes.WHITESPACE, first)
            add(SlimTokenTypes.TAG_NAME, tagEnd)
            add(SlimTokenTypes.WHITESPACE, next)
            val c = text.getOrElse(next) { '\n' }
            when {
                // && binds first, so `=` starts output code even after a tag, while `-` counts
                // only with no tag; `p - x` is static text.
                c == '=' || c == '-' && tagEnd == first -> {
                    add(if (c == '-') SlimTokenTypes.CONTROL_CODE_START else SlimTokenTypes.OUTPUT_CODE_START, next + 1)
                    // first - at is the line's indent, and the code then takes deeper lines: `-y`
                    // followed by ` p` keeps ` p`, whose indent 1 exceeds 0.
                    if (embedBlocks) end = text.block(end, first - at)
                    add(RUBY_IN_SLIM_CODE, end)
                }
                c != '\n' -> {
                    if (c == '|' && tagEnd == first) add(SlimTokenTypes.STATIC_CONTENT_START, next + 1)
                    add(SlimTokenTypes.STATIC_CONTENT, end + 1)
                }
            }
            add(SlimTokenTypes.EOL, end + 1)
            at = end + 1
        }
    }
}

internal fun CharSequence.skip(from: Int, skipped: (Char) -> Boolean): Int {
    var i = from
    while (i < length && skipped(this[i])) i++
    return i
}

internal fun CharSequence.skipBlanks(from: Int) = skip(from) { it == ' ' || it == '\t' }

internal fun CharSequence.lineEnd(from: Int) = indexOf('\n', from).let { if (it < 0) length else it }

/** The end of the next lines indented deeper than [indent], up to a blank line. */
internal tailrec fun CharSequence.block(end: Int, indent: Int): Int {
    val first = skipBlanks(end + 1)
    // first - end - 1 is the next line's indent, and a next line that is missing, no deeper, or
    // blank ends the block.
    return if (end < length && first - end - 1 > indent && first < lineEnd(first)) block(lineEnd(first), indent) else end
}
