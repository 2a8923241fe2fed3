package model

/**
 * One laid-out line of a chapter's text. [start] is the offset of its first character in the text;
 * [spans] are the tokens drawn on it, back to back from [start]. [top] is its y in the text area
 * and [right] the x where its visible text ends.
 */
class TextLine(
    val start: Int,
    val spans: List<Span>,
    val paragraphIndex: Int,
    val isParagraphStart: Boolean,
    val isParagraphEnd: Boolean,
    val right: Float,
) {
    var top = 0f

    /** A token of the text: [length] characters from [start], [width] pixels wide, or blank space. */
    class Span(val start: Int, val length: Int, val width: Float, val isSpace: Boolean)
}
