package pagelayout

import android.graphics.Paint
import java.text.BreakIterator
import java.util.Locale
import model.Page
import model.TextLine

/**
 * Lays chapter text out: splits it into tokens (words, blanks, single CJK characters, line breaks),
 * measures them, breaks paragraphs into lines of a given width and stacks the lines into pages.
 * Tokens always join back into the text, so every line and page knows its character offset.
 */
object TextBreaker {
    private var measured: Pair<List<String>, FloatArray>? = null

    /** Tokens of [text]; in Chinese ("zh") every character is a token of its own. */
    fun splitWords(text: String, lang: String): List<String> {
        val tokens = ArrayList<String>()
        var i = 0
        while (i < text.length) {
            val c = text[i]
            var end = i + 1
            when {
                c == '\n' -> Unit
                c.isWhitespace() -> while (end < text.length && text[end].isWhitespace() && text[end] != '\n') end++
                lang == "zh" || isCjk(c) -> Unit
                else -> while (end < text.length && !text[end].isWhitespace() && !isCjk(text[end])) end++
            }
            tokens.add(text.substring(i, end))
            i = end
        }
        return tokens
    }

    /** Tokens of [text] for scripts written without spaces, split at the locale's word boundaries. */
    fun splitSegments(text: String): List<String> {
        val tokens = ArrayList<String>()
        val iterator = BreakIterator.getWordInstance(Locale.ROOT)
        iterator.setText(text)
        var start = iterator.first()
        var end = iterator.next()
        while (end != BreakIterator.DONE) {
            var from = start
            // Line breaks stay tokens of their own, so paragraphs can be found.
            for (k in start until end) {
                if (text[k] == '\n') {
                    if (k > from) tokens.add(text.substring(from, k))
                    tokens.add("\n")
                    from = k + 1
                }
            }
            if (end > from) tokens.add(text.substring(from, end))
            start = end
            end = iterator.next()
        }
        return tokens
    }

    /** Measures every token of [words] (taken from [text]) with [paint], for [breakParagraphs]. */
    fun measure(text: String, words: List<String>, paint: Paint) {
        val widths = FloatArray(words.size)
        var offset = 0
        words.forEachIndexed { i, word ->
            widths[i] = paint.measureText(text, offset, offset + word.length)
            offset += word.length
        }
        measured = words to widths
    }

    /**
     * Breaks the measured [words] into paragraphs of lines at most [width] wide; the first line of
     * each paragraph starts at [indent]. Blank paragraphs are dropped.
     */
    fun breakParagraphs(words: List<String>, indent: Float, width: Float): List<List<TextLine>> {
        val widths = measured?.takeIf { it.first === words }?.second
            ?: throw IllegalStateException("measure() must run on these words first")
        val paragraphs = ArrayList<List<TextLine>>()
        var lines = ArrayList<TextLine>()
        var spans = ArrayList<TextLine.Span>()
        var x = indent
        var offset = 0

        fun flush(end: Boolean) {
            val lastVisible = spans.indexOfLast { !it.isSpace }
            if (lastVisible >= 0) {
                val startX = if (lines.isEmpty()) indent else 0f
                var right = startX
                for (k in 0..lastVisible) right += spans[k].width
                lines.add(TextLine(spans[0].start, spans, paragraphs.size, lines.isEmpty(), end, right))
            }
            spans = ArrayList()
            x = 0f
        }

        fun endParagraph() {
            flush(true)
            if (lines.isNotEmpty()) paragraphs.add(lines)
            lines = ArrayList()
            x = indent
        }

        words.forEachIndexed { i, word ->
            val w = widths[i]
            val isSpace = word.isBlank()
            when {
                word == "\n" -> endParagraph()
                isSpace && spans.isEmpty() -> Unit // blanks at a line's start are skipped
                isSpace || x + w <= width -> {
                    spans.add(TextLine.Span(offset, word.length, w, isSpace))
                    x += w
                }
                else -> {
                    if (spans.isNotEmpty()) flush(false)
                    if (x + w <= width) {
                        spans.add(TextLine.Span(offset, word.length, w, false))
                        x += w
                    } else {
                        // A word wider than the line is cut into pieces that fit.
                        val charWidth = w / word.length
                        var from = 0
                        while (from < word.length) {
                            val fit = maxOf(1, ((width - x) / charWidth).toInt()).coerceAtMost(word.length - from)
                            spans.add(TextLine.Span(offset + from, fit, fit * charWidth, false))
                            x += fit * charWidth
                            from += fit
                            if (from < word.length) flush(false)
                        }
                    }
                }
            }
            offset += word.length
        }
        endParagraph()
        return paragraphs
    }

    /**
     * Stacks the lines of [paragraphs] into pages [contentHeight] high. The first page keeps
     * [titleHeight] free for the chapter title; each line takes [lineHeight] plus [lineSpacing],
     * and a paragraph's last line [paragraphSpacing] more. A chapter has at least one page.
     */
    fun paginate(
        titleHeight: Number,
        contentHeight: Number,
        paragraphs: List<List<TextLine>>,
        lineHeight: Number,
        paragraphSpacing: Number,
        lineSpacing: Number,
    ): List<Page.TextPage> {
        val pageHeight = contentHeight.toFloat()
        val height = lineHeight.toFloat()
        val pages = ArrayList<Page.TextPage>()
        var lines = ArrayList<TextLine>()
        var y = titleHeight.toFloat()
        for (paragraph in paragraphs) {
            for (line in paragraph) {
                if (y + height > pageHeight && (lines.isNotEmpty() || pages.isEmpty())) {
                    pages.add(Page.TextPage(pages.size, if (pages.isEmpty()) 0 else lines.firstOrNull()?.start ?: line.start, lines, pageHeight - y))
                    lines = ArrayList()
                    y = 0f
                }
                line.top = y
                lines.add(line)
                y += height + lineSpacing.toFloat()
                if (line.isParagraphEnd) y += paragraphSpacing.toFloat()
            }
        }
        if (lines.isNotEmpty() || pages.isEmpty()) {
            pages.add(Page.TextPage(pages.size, if (pages.isEmpty()) 0 else lines[0].start, lines, maxOf(0f, pageHeight - y)))
        }
        return pages
    }

    private fun isCjk(c: Char): Boolean {
        val block = Character.UnicodeBlock.of(c)
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
            block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
            block == Character.UnicodeBlock.HIRAGANA || block == Character.UnicodeBlock.KATAKANA ||
            block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
    }
}
