/*
 * Turns a string with inline link tags such as <a:target>…</a> and color tags such as
 * <c:#FF0000>…</c> into styled text. parse must run first: it scans the source with TAG_PATTERN
 * and fills tokens with text runs and opening-tag tokens, dropping closing tags. toSpannable then
 * walks the tokens, remembers the last opening tag and styles only the next text run with it. Link
 * runs call the shared listener with the tag's target when clicked.
 */
package group.deny.app.util

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import widget.ColoredClickableSpan

class RichTextParser(private val source: String) {

    private val tokens = ArrayList<Token>()

    /**
     * Read at click time, so it can be set or replaced after toSpannable has built the text.
     */
    var listener: LinkClickListener? = null

    fun parse() {
        tokens.clear()
        // Index just past the previous tag; source text between it and the next match becomes a
        // text token.
        var prevTagEndIndex = 0
        var match = TAG_PATTERN.find(source)
        while (match != null) {
            // 处理这些标签的内容
            if (match.range.first > prevTagEndIndex) {
                tokens.add(
                    Token(
                        TOKEN_TYPE_TEXT,
                        "",
                        source.substring(prevTagEndIndex, match.range.first)
                    )
                )
            }
            // Group 1 is "/" for a closing tag and empty otherwise, group 2 is the tag letter, and
            // group 3 is everything after the optional colon up to ">"; "<c: #FF0000 >" gives "",
            // "c" and "#FF0000 ", which is then trimmed.
            val (_, leftSymbol, tagName, tagContent) = match.groupValues

            if (leftSymbol.isEmpty()) {
                if (tagName == "a") {
                    tokens.add(Token(TOKEN_TYPE_LEFT_LINK, leftSymbol, tagContent.trim()))
                } else if (tagName == "c") {
                    tokens.add(Token(TOKEN_TYPE_LEFT_COLOR, leftSymbol, tagContent.trim()))
                }
            } else if (leftSymbol == "/") {

            }

            // 不处理这些标签本身
            prevTagEndIndex = match.range.last + 1
            match = match.next()
        }
        // The trailing text is added even when empty, so the list ends with a text run; with no
        // tags the whole source becomes one token.
        tokens.add(Token(TOKEN_TYPE_TEXT, "", source.substring(prevTagEndIndex)))
    }

    fun toSpannable(context: Context, normalColor: Int): CharSequence {
        var lastStartToken: Token? = null
        var text: Token
        val resultText = SpannableStringBuilder()
        for (it in tokens) {
            if (it.type == TOKEN_TYPE_TEXT) {
                text = it
                // Copied to a val so the click callback below keeps this tag, not the later value
                // of lastStartToken.
                val starToken = lastStartToken
                if (starToken != null) {
                    // 有对应的开始标签
                    val spannableString = SpannableString(text.value)
                    when (starToken.type) {
                        TOKEN_TYPE_LEFT_COLOR -> {
                            // 是颜色标签
                            val colorValue = Color.parseColor(starToken.value)
                            spannableString.setSpan(
                                ForegroundColorSpan(colorValue),
                                0,
                                spannableString.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        TOKEN_TYPE_LEFT_LINK -> {
                            // 是链接标签
                            val colorValue = Color.parseColor("#005AF2")
                            spannableString.setSpan(
                                object : ColoredClickableSpan(colorValue, colorValue, true) {
                                    override fun onClick(widget: View) {
                                        listener?.onLinkClick(starToken.value)
                                    }
                                },
                                0,
                                spannableString.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    resultText.append(spannableString)
                    // Cleared so that a tag styles only the first text run after it.
                    lastStartToken = null
                } else {
                    // 没有对应的开始标签
                    resultText.append(text.value)
                }
            } else {
                // 开始标签，记录下来
                lastStartToken = it
            }
        }
        return resultText
    }

    interface LinkClickListener {
        fun onLinkClick(target: String)
    }

    companion object {
        private val TAG_PATTERN = "<(/)?\\s*([ac])\\s*:?\\s*([^><]*\\s*)>".toRegex()

        private const val TOKEN_TYPE_TEXT = 0
        private const val TOKEN_TYPE_LEFT_LINK = 1
        private const val TOKEN_TYPE_LEFT_COLOR = 2
    }

    /**
     * prefix holds the captured slash group, which is empty for every token parse creates.
     */
    private data class Token(
        val type: Int,
        val prefix: String,
        val value: String
    )
}
