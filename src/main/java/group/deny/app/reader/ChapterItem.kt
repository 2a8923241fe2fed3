/*
 * Lays out one chapter into pages and paints a chosen page into a bitmap the caller supplies.
 * prepareWords splits the content into the words list. layoutPage turns those words and the title
 * into pages, with an optional cover page first, and then finds the current page from charOffset.
 * drawPageContent or drawTextPage then renders the page at pageIndex. pageIndex and charOffset
 * hold the reading position, and updatePageIndex, setPageIndex and syncCharOffset keep them in
 * step. Each draw rebuilds selectedLines from bookmarkPositions, and badge rectangles are cached
 * per paragraph in commentRects until clearCommentRects empties them.
 */
package group.deny.app.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.framework.common.ui.bookdetail.epoxy_models.DetailCallbackAdapter
import app.framework.common.ui.reader.RestrictedChapterDrawable
import util.DensityUtil
import pagelayout.PageLayout
import model.Page
import model.TextLine
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import pagelayout.drawTextLine
import kotlin.math.abs
import kotlin.math.min
import pagelayout.TextBreaker
import app.support.AppHelper
import progress.CommentCountDrawable
import progress.DottedLineDrawable
import progress.ProgressDrawable
import progress.SelectedParagraphDrawable

/**
 * Holds paging and drawing state for one chapter. When a cover page is present it sits at
 * pages[0], so text page numbers shift up by one.
 */
class ChapterItem(
    val chapterIndex: Int,
    val title: String,
    val content: String,
    val hasCover: Boolean = false,
    var showComments: Boolean = true,
    bookmarkPosition: List<Int> = mutableListOf(),
    val isEndPage: Boolean,
    val language: Int,
    val useTimeHeader: Boolean = false,
) {
    /**
     * The bookmark offsets of this chapter; the reader replaces or trims them as bookmarks change.
     */
    val bookmarkPositions: MutableList<Int> = bookmarkPosition.toMutableList()
    /**
     * Drawn under the last line of the final page, and only when that page has at least its
     * intrinsic height left over.
     */
    var footerDrawable: Drawable? = null
    /**
     * Content length, set by prepareWords. updatePageIndex uses it in place of the offset -1,
     * which means the end of the chapter.
     */
    var textLength = 0L
    /**
     * Index into pages, counting the cover page when there is one.
     */
    var pageIndex = 0
    /**
     * Character offset of the reading position. Because it outlives a relayout, layoutPage can
     * find the page holding the same text again.
     */
    var charOffset = 0
    var bitmapCallback: BitmapCallback? = null
    var host: ReaderHost? = null
    /**
     * Becomes true once layoutPage has built pages.
     */
    var laidOut = false
    /**
     * Width between the left and right padding. It is the highlight's right edge for lines that do
     * not end their paragraph.
     */
    var contentWidth = 0f
    /**
     * Height from ascent to descent of the content font. Tap hit-testing, the paragraph highlight
     * and badge centering all use it.
     */
    var lineHeight = 0f
    /**
     * Insertion-ordered bookmark offsets that fall on the page drawn last. drawTextPage clears and
     * refills it on each draw of a non-end page.
     */
    val selectedLines = linkedSetOf<Int>()
    /** selectedLines under the name the bookmark menu reads. */
    @JvmField
    val bookmarks: MutableSet<Int> = selectedLines
    /** Pages with a time header never get bookmarks, so the bookmark menu hides for them. */
    @JvmField
    val bookmarkHidden = useTimeHeader
    /**
     * One canvas is reused for every draw, and each draw first binds it to the target bitmap.
     */
    private val pageCanvas = Canvas()
    /**
     * Header icon drawn to the right of the clock. updateBookmark sets its state and color.
     */
    val bookmarkIcon = ProgressDrawable()
    val words = arrayListOf<String>()
    private val lines = arrayListOf<TextLine>()
    val pages = arrayListOf<Page>()
    /**
     * Badge bounds keyed by paragraph index, relative to the translated text area. A rect is
     * computed on first draw and reused after that.
     */
    val commentRects = linkedMapOf<Int, Rect>()
    /**
     * Comment counts. drawTextPage looks them up at paragraphIndex + 1, so paragraph 0 reads key
     * 1.
     */
    val commentCounts = linkedMapOf<Int, Int>()
    /**
     * Paragraph index that is highlighted and returned by getSelectedText. A value of -1 means no
     * selection.
     */
    var selectedParagraph = -1
    var anchor = -1
    /**
     * Scratch rects for text measurement, reused on each draw so drawing does not allocate them.
     */
    private val timeBounds = Rect()
    private val pageNumberBounds = Rect()

    private val mDottedLineDrawable by lazy { DottedLineDrawable() }
    private val mSelectedParagraphDrawable by lazy { SelectedParagraphDrawable() }
    /**
     * Drawn in place of the text when isEndPage is set.
     */
    private val endDrawable = RestrictedChapterDrawable()

    /**
     * Builds the pages from the words list that prepareWords fills, so prepareWords has to run
     * first. It then reselects the page holding charOffset and marks the chapter laid out.
     */
    fun layoutPage(layout: PageLayout) {
        contentWidth =
            layout.pageWidth - layout.config.paddingLeft() - layout.config.paddingRight()
        val curFontMetrics = layout.paints.contentPaint.fontMetrics
        lineHeight = abs(curFontMetrics.ascent - curFontMetrics.descent)
        val content = getContentText()
        TextBreaker.measure(content, words, layout.paints.contentPaint)
        val paragraphs = TextBreaker.breakParagraphs(
            words,
            if (layout.config.isIndentEnabled()) layout.indentSize else 0f,
            layout.textAreaWidth()
        )
        // Title lines are kept in this.lines so that drawTextPage can paint them again on the page
        // whose index is 0.
        val lines = layout.layoutTitle(title, null)
        this.lines.clear()
        this.lines.addAll(lines)
        val titleLineCount = lines.size
        val titleLineHeight: Float = run {
            val metrics = layout.paints.contentPaint.fontMetrics
            val lineHeight = metrics.descent - metrics.ascent
            Math.abs(lineHeight)
        }
        // Vertical space the title takes on the first text page, meaning its line spacing times
        // the line count plus both title margins. paginate reserves it.
        val titleHeight =
            layout.paints.titleLineSpacing() * titleLineCount + layout.config.titleTopMargin() + layout.config.titleBottomMargin()
        // Page height minus the header band and the footer band. For example, height 2000, info
        // text 40, vertical padding 30, top inset 50 and bottom padding 20 give 2000 - (40+60+50)
        // - (40+40) = 1770.
        val contentHeight =
            layout.pageHeight - (layout.paints.infoTextHeight() + (layout.config.verticalPadding() * 2 + layout.config.topInset())) -
                (layout.paints.infoTextHeight() + layout.config.paddingBottom() * 2)
        pages.clear()
        // The first chapter always starts with a cover page, and so does any chapter with hasCover
        // set.
        if ((chapterIndex == 0) or hasCover) {
            pages.add(Page.Cover())
        }
        pages.addAll(
            TextBreaker.paginate(
                titleHeight,
                contentHeight,
                paragraphs,
                titleLineHeight,
                layout.config.paragraphSpacing(),
                layout.config.lineSpacing()
            )
        )
        // Relayout can move page breaks, so the page index is found again from the saved character
        // offset.
        updatePageIndex(charOffset.toLong())
        laidOut = true
    }

    val pageCount: Int
        get() = pages.size

    /**
     * Fills text, textLength and words from the content. The split method and tag depend on
     * language, and codes 1 and 2 share the same tag.
     */
    fun prepareWords(layout: PageLayout) {
        // Language code 17 uses splitSegments. Every other code uses splitWords with a language tag, and codes
        // not listed fall through to the else tag.
        text = getContentText()
        textLength = text.length.toLong()
        words.clear()
        when (language) {
            17 -> words.addAll(TextBreaker.splitSegments(text))
            else -> {
                val lang = when (language) {
                    1, 2 -> "zh"
                    7 -> "en"
                    9 -> "es"
                    21 -> "ru"
                    else -> ""
                }
                words.addAll(TextBreaker.splitWords(text, lang))
            }
        }
    }

    var text = ""

    /**
     * Renders the current page into bitmap. Time-header chapters get a title-and-content layout
     * with an unlock drawable. Other text pages go through drawTextPage. Cover pages are only
     * handed to bitmapCallback.
     */
    fun drawPageContent(
        mBookmarkDrawable: Drawable,
        commentBg: Drawable,
        background: Drawable,
        bitmap: Bitmap,
        layout: PageLayout,
    ) {
        // pageIndex is clamped to the last page, so an index of 12 with 10 pages draws page 9.
        when (val page = pages[min(pageIndex, pages.size - 1)]) {
            is Page.TextPage -> {
                if (useTimeHeader) {
                    // Without a host, or without an unlockState on its target, nothing is drawn
                    // and the bitmap keeps its old pixels.
                    val host = host ?: return
                    val title = title
                    val content = content
                    // In this mode the host must be a DetailCallbackAdapter whose target is a
                    // BookPageView2, or the cast throws.
                    val target = (host as DetailCallbackAdapter).target as BookPageView2
                    val canvas = target.unlockState ?: return
                    canvas.canvas.setBitmap(bitmap)
                    background.draw(canvas.canvas)
                    val paddingX = layout.config.paddingLeft().toFloat()
                    val startY = layout.config.verticalPadding() + layout.config.topInset().toFloat()
                    val currentTime = System.currentTimeMillis()
                    val dateLabel = SimpleDateFormat(
                        "HH:mm",
                        Locale.getDefault()
                    ).format(Calendar.getInstance().apply {
                        timeInMillis = currentTime
                    }.time)
                    layout.drawInfoText(
                        canvas.canvas,
                        dateLabel,
                        paddingX,
                        startY
                    )
                    val timeHeight = layout.paints.infoTextHeight().toFloat()
                    val iconW = DensityUtil.dpToPx(20f)
                    val iconH = layout.config.verticalPadding() + layout.config.topInset().toFloat()
                    // Half of the info text height that is left over after 8dp, so the icon below
                    // ends up exactly 8dp tall and centered in the info line.
                    val iconPadding = (timeHeight - DensityUtil.dpToPx(8f)) / 2
                    layout.paints.infoPaint
                        .getTextBounds(dateLabel, 0, dateLabel.length, canvas.textBounds)
                    val timeWidth = canvas.textBounds.width()
                    val iconX = timeWidth + paddingX.toInt() + DensityUtil.dpToPx(4f).toInt()
                    canvas.headerDrawable.setBounds(
                        iconX,
                        (iconH + iconPadding).toInt(),
                        (iconX + iconW).toInt(),
                        (iconH + timeHeight - iconPadding).toInt()
                    )
                    canvas.headerDrawable.draw(canvas.canvas)
                    val topOffset = startY + layout.config.titleTopMargin()
                    canvas.canvas.save()
                    // The title starts below the top margin when topAligned is set. Otherwise it
                    // starts a fixed converted 60 above the vertical middle of the page.
                    canvas.canvas.translate(
                        paddingX,
                        if (canvas.topAligned) topOffset else layout.pageHeight / 2 - AppHelper.convertToInt(
                            60
                        )
                    )
                    canvas.paint.textSize = DensityUtil.spToPx(22f)
                    canvas.paint.color = if (layout.config.useThemeColor()) {
                        layout.config.textColor()
                    } else {
                        Color.parseColor("#FF22162E")
                    }
                    canvas.paint.isFakeBoldText = true
                    val titleLayout =
                        canvas.layoutText(layout, title, true)
                    // Content follows 20dp below the title when top-aligned. Otherwise it starts
                    // at the vertical middle, directly below the raised title.
                    val startContentY = if (canvas.topAligned) {
                        titleLayout.height + DensityUtil.dpToPx(20f) + topOffset
                    } else {
                        layout.pageHeight / 2f
                    }
                    titleLayout.draw(canvas.canvas)
                    canvas.canvas.restore()
                    canvas.paint.textSize = DensityUtil.spToPx(15f)
                    canvas.paint.isFakeBoldText = false
                    if (!canvas.topAligned) {
                        canvas.paint.color = if (layout.config.useThemeColor()) {
                            layout.config.textColor()
                        } else {
                            Color.parseColor("#FF999999")
                        }
                    }
                    canvas.canvas.save()
                    canvas.canvas.translate(paddingX, startContentY)
                    val contentLayout = canvas.layoutText(
                        layout,
                        content,
                        !canvas.topAligned
                    )
                    val endContentY = startContentY + contentLayout.height
                    contentLayout.draw(canvas.canvas)
                    canvas.canvas.restore()
                    // The unlock drawable runs from a converted 30 below the content to the bottom
                    // of the page, spanning the full width.
                    val unlockDrawable = canvas.unlockDrawable ?: return
                    unlockDrawable.setBounds(
                        0,
                        endContentY.toInt() + AppHelper.convertToInt(30),
                        layout.pageWidth.toInt(),
                        layout.pageHeight.toInt()
                    )
                    unlockDrawable.draw(canvas.canvas)
                } else {
                    drawTextPage(
                        mBookmarkDrawable, commentBg, background, bitmap, pageIndex, layout
                    )
                }
            }

            is Page.Cover -> {
                // Cover pages are not painted here. The callback receives the bitmap to fill in.
                bitmapCallback?.onPageBitmap(bitmap)
            }
        }
    }

    /**
     * Paints a text page, its header clock and bookmark icon, the title, text, highlights, comment
     * badges, footer line, page number and the optional footer drawable. End pages paint only the
     * restricted drawable.
     */
    fun drawTextPage(
        bookmarkDrawable: Drawable,
        commentBg: Drawable,
        background: Drawable,
        bitmap: Bitmap,
        pageIndex: Int,
        layout: PageLayout,
    ) {
        // An out-of-range index, as after a relayout that produced fewer pages, is resolved again
        // from charOffset, and the page then found is drawn.
        if (pageIndex >= pages.size) {
            val charOffset = charOffset.toLong()
            updatePageIndex(charOffset)
            drawTextPage(bookmarkDrawable, commentBg, background, bitmap, this.pageIndex, layout)
            return
        }
        pageCanvas.setBitmap(bitmap)

        background.draw(pageCanvas)

        // draw header area
        val paddingX = layout.config.paddingLeft().toFloat()
        val lineY = layout.config.verticalPadding() + layout.config.topInset().toFloat()
        val page = pages[pageIndex] as Page.TextPage
        if (isEndPage.not()) {
            selectedLines.clear()
            for (pointLine in bookmarkPositions) {
                // On the last page, min clamps the next page to the page itself, and the last-page
                // test below then accepts every offset past its start.
                val nextPage = pages[min(pageIndex + 1, pages.size - 1)] as Page.TextPage
                val nextCharOffset = nextPage.startOffset
                val charOffset = page.startOffset
                // An offset belongs to this page when it equals the page start or lies before the
                // next page start. With pages starting at 100 and 250, offset 180 matches the
                // first page and 250 does not.
                if (pointLine == charOffset || pointLine > charOffset && (pointLine < nextCharOffset || pageIndex == pages.size - 1)) {
                    if (page.lines.isNotEmpty()) {
                        bookmarkDrawable.draw(pageCanvas)
                        selectedLines.add(pointLine)
                    }
                }
            }
        }

        // draw time
        val currentTime = System.currentTimeMillis()
        val dateLabel = SimpleDateFormat(
            "HH:mm",
            Locale.getDefault()
        ).format(
            Calendar.getInstance().apply {
                timeInMillis = currentTime
            }.time
        )
        layout.drawInfoText(pageCanvas, dateLabel, paddingX, lineY)
        val height = layout.paints.infoTextHeight().toFloat()
        val iconW = DensityUtil.dpToPx(20f)
        val iconH = layout.config.verticalPadding() + layout.config.topInset().toFloat()
        val iconPadding = (height - DensityUtil.dpToPx(8f)) / 2
        layout.paints.infoPaint.getTextBounds(dateLabel, 0, dateLabel.length, timeBounds)
        val timeWidth = timeBounds.width()
        // Places the icon 4dp to the right of the measured clock text. It is 20dp wide.
        val iconX = timeWidth + paddingX.toInt() + DensityUtil.dpToPx(4f).toInt()
        bookmarkIcon.setBounds(
            iconX,
            (iconH + iconPadding).toInt(),
            (iconX + iconW).toInt(),
            (iconH + height - iconPadding).toInt()
        )
        bookmarkIcon.draw(pageCanvas)
        // Text area origin: the header line position plus the info text height plus one vertical
        // padding.
        val topY = layout.paints.infoTextHeight() + layout.config.verticalPadding() + lineY
        pageCanvas.save()
        pageCanvas.translate(paddingX, topY)
        // Only the page with index 0 carries the title, one line per titleLineSpacing from the top
        // margin.
        if (page.index == 0) {
            var baseLine = layout.config.titleTopMargin().toFloat()
            val lineHeight = layout.paints.titleLineSpacing().toFloat()
            for (line in lines) {
                layout.drawTitleLine(pageCanvas, title, line, 0f, baseLine)
                baseLine += lineHeight
            }
        }
        // Centers the restricted drawable vertically across the content width, then stops, so no
        // text, footer or page number is drawn.
        if (isEndPage) {
            endDrawable.setBounds(
                layout.config.paddingLeft(),
                run {
                    val height = endDrawable.intrinsicHeight
                    val top = (layout.pageHeight / 2 - height / 2).toInt()
                    top
                },
                run {
                    val width = layout.pageWidth - layout.config.paddingRight() - layout.config.paddingLeft()
                    width.toInt() + layout.config.paddingLeft()
                },
                run {
                    val height = endDrawable.intrinsicHeight
                    val top = (layout.pageHeight / 2 - height / 2).toInt()
                    top + height
                }
            )
            endDrawable.draw(pageCanvas)
            return
        }
        for (textLine in page.lines) {
            if (showComments and textLine.isParagraphEnd) {
                // Badges show only on paragraph-ending lines with a positive count while
                // showComments is on.
                val count = commentCounts[textLine.paragraphIndex + 1]
                if (count != null && count > 0) {
                    val commentRect = commentRects[textLine.paragraphIndex]
                    if (commentRect == null) {
                        val paddingX = AppHelper.convertToInt(4).toFloat()
                        val width = DensityUtil.dpToPx(17f) + paddingX * 2
                        val height = DensityUtil.dpToPx(15f) + paddingX * 2
                        // The badge starts 1dp past the line's right edge, pulled left by its
                        // padding, and its height is centered on lineHeight.
                        val left = (textLine.right + DensityUtil.dpToPx(1f) - paddingX).toInt()
                        val top = (textLine.top + (lineHeight - height) / 2).toInt()
                        val rect = Rect(
                            left,
                            top,
                            (left + width).toInt(),
                            (top + height).toInt()
                        )
                        // Cached so later draws reuse the same bounds until clearCommentRects.
                        commentRects[textLine.paragraphIndex] = rect
                        commentBg.bounds = rect
                        (commentBg as CommentCountDrawable).apply {
                            this.count = count
                            invalidateSelf()
                        }
                        commentBg.draw(pageCanvas)
                    } else {
                        commentBg.bounds = commentRect
                        (commentBg as CommentCountDrawable).apply {
                            this.count = count
                            invalidateSelf()
                        }
                        commentBg.draw(pageCanvas)
                    }
                }
            }
            if (textLine.paragraphIndex == selectedParagraph) {
                // A highlight on a paragraph's final line stops at the text's right edge. On any
                // earlier line it spans the whole content width.
                val endX = when {
                    textLine.isParagraphEnd -> {
                        textLine.right + 0
                    }

                    else -> {
                        contentWidth
                    }
                }.toInt()
                val top = textLine.top
                val bottom = (textLine.top + lineHeight)
                mSelectedParagraphDrawable.setBounds(0, top.toInt(), endX + 0, bottom.toInt())
                mSelectedParagraphDrawable.draw(pageCanvas)
            }
            drawTextLine(
                pageCanvas,
                getContentText(),
                textLine,
                layout.textAreaWidth(),
                if (layout.config.isIndentEnabled()) layout.indentSize else 0f,
                layout.paints.contentPaint,
                layout.config.isJustified()
            )
        }
        pageCanvas.restore()
        // The footer baseline sits one info text height and the bottom padding above the page
        // bottom. The chapter title goes on the left.
        val footBaseLine =
            layout.pageHeight - layout.config.paddingBottom() - layout.paints.infoTextHeight()
        layout.drawInfoText(pageCanvas, title, paddingX, footBaseLine)

        // Cover pages are left out of the count. With a cover and 11 pages, index 3 reads "3/10".
        // Without one and 10 pages, index 3 reads "4/10".
        val pageNumber = if ((chapterIndex == 0) or hasCover) {
            "$pageIndex/${pageCount - 1}"
        } else {
            "${pageIndex + 1}/${pageCount}"
        }
        layout.paints.infoPaint.getTextBounds(
            pageNumber, 0, pageNumber.length, pageNumberBounds
        )
        // Right-aligns the page number against the right padding using its measured width.
        val startX = layout.pageWidth - layout.config.paddingRight() - pageNumberBounds.width()
        layout.drawInfoText(pageCanvas, pageNumber, startX, footBaseLine)
        footerDrawable?.let { footer ->
            if (pageIndex == pages.size - 1 && page.remainingHeight >= footer.intrinsicHeight) {
                val bottom =
                    run {
                        val height = footer.intrinsicHeight
                        // The top is where the last page's text stops. For example, height 2000,
                        // info text 40, bottom padding 20 and remaining 300 give a top of 1640.
                        val top =
                            (layout.pageHeight - (layout.paints.infoTextHeight() + layout.config.paddingBottom() + (pages.last() as Page.TextPage).remainingHeight)).toInt()
                        top + height
                    }
                footer.setBounds(
                    layout.config.paddingLeft(),
                    run {
                        val top =
                            (layout.pageHeight - (layout.paints.infoTextHeight() + layout.config.paddingBottom() + (pages.last() as Page.TextPage).remainingHeight)).toInt()
                        top
                    },
                    run {
                        val width = layout.pageWidth - layout.config.paddingRight() - layout.config.paddingLeft()
                        width.toInt() + layout.config.paddingLeft()
                    },
                    bottom
                )
                footer.draw(pageCanvas)
            }
        }
    }

    /**
     * Binary-searches the page's lines, which must be sorted by top, for the one whose band of
     * height lineHeight contains clickY. A miss gives Kotlin's negative insertion-point result.
     */
    fun getClickLineIndex(page: Page.TextPage, clickY: Float): Int {
        return page.lines.binarySearch { line ->
            when {
                line.top <= clickY && (line.top + lineHeight) >= clickY -> 0
                line.top > clickY -> +1
                else -> -1
            }
        }
    }

    /**
     * Joins the content slices of the selected paragraph's lines on the current page only. Without
     * a selection it returns an empty string.
     */
    fun getSelectedText(): String {
        return buildString {
            if (hasSelection) {
                val page = pages[pageIndex] as Page.TextPage
                for (line in page.lines) {
                    if (line.paragraphIndex == selectedParagraph) {
                        // Each line's slice runs from line.start for the combined length of its
                        // spans.
                        val length = line.spans.sumOf { it.length }
                        val start = line.start
                        val end = length + start
                        append(getContentText(), start, end)
                    }
                }
            }
        }
    }

    val hasSelection: Boolean
        get() = selectedParagraph >= 0

    // 0 when the current page is a text page, 1 otherwise
    val currentPageType: Int
        get() = if (pages[pageIndex] !is Page.TextPage) 1 else 0

    fun getContentText(): String {
        // Blank content is swapped for a fixed message, so layout and drawing always get some
        // text.
        return content.ifBlank { "Content is empty, please report the error to us." }
    }

    /**
     * Copies the current text page's start offset into charOffset. On a cover page it leaves
     * charOffset as it was.
     */
    fun syncCharOffset() {
        val page = pages[pageIndex]
        if (page is Page.Cover) return
        if (page is Page.TextPage) {
            charOffset = page.startOffset
        }
    }

    /**
     * Java callers see this setter as selectPage. Out-of-range indexes are ignored.
     */
    @JvmName("selectPage")
    fun setPageIndex(i: Int) {
        if (i < 0 || i >= pages.size) return
        this.pageIndex = i
        syncCharOffset()
    }

    fun hasNextPage(): Boolean {
        return pages.size - 1 > pageIndex
    }

    fun hasPrevPage(): Boolean {
        return pageIndex > 0
    }

    /**
     * Picks the page for an offset, treating -1 as the chapter end. With text pages starting at 0,
     * 400 and 900 and offset 500, the page starting at 900 is the first to pass it, so the page
     * starting at 400 is chosen.
     */
    fun updatePageIndex(paraOffset: Long) {
        val charOffset = if (paraOffset == -1L) textLength else paraOffset
        this.charOffset = paraOffset.toInt()
        pages.forEachIndexed { i, p ->
            when (p) {
                is Page.TextPage -> {
                    if (p.startOffset == charOffset.toInt()) {
                        pageIndex = i
                        return
                    } else if (p.startOffset > charOffset.toInt()) {
                        pageIndex = i - 1
                        return
                    } else if (i == pages.size - 1) {
                        pageIndex = i
                        return
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Sets the header icon's state and tints it with the config icon color. invalidateSelf lets an
     * attached view redraw it.
     */
    fun updateBookmark(state: Int, layout: PageLayout) {
        with(bookmarkIcon) {
            setProgress(state)
            paint.color = layout.config.iconColor()
            invalidateSelf()
        }
    }

    /**
     * Cached badge rects keep their old positions until this runs, so it is needed after line
     * positions change.
     */
    fun clearCommentRects() {
        commentRects.clear()
    }

    /**
     * Receives the bitmap for cover pages, which this class leaves unpainted.
     */
    interface BitmapCallback {
        fun onPageBitmap(bitmap: Bitmap)
    }

    /**
     * In time-header mode, drawPageContent casts this host to DetailCallbackAdapter.
     */
    interface ReaderHost
}
