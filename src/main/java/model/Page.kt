package model

/** A page of a laid-out chapter: a cover, or text lines. */
sealed class Page {
    class Cover : Page()

    /**
     * Text page [index] of the chapter (covers not counted), starting at character [startOffset];
     * [remainingHeight] is the free height below its last line.
     */
    class TextPage(
        val index: Int,
        val startOffset: Int,
        val lines: List<TextLine>,
        val remainingHeight: Float,
    ) : Page()
}
