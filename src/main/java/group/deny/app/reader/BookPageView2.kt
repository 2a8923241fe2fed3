/*
 * Shows a book chapter as turnable pages on a custom View and drives the page-turn animation from
 * touch input. Two offscreen bitmaps hold the page on screen and the page being turned to, and a
 * swappable AnimationRenderer draws them at offsetX/offsetY. Touches pass through GestureHelper
 * into the listener built in init. Scrolls pick a direction, render the neighbouring page into
 * nextBitmap and track the drag. Flings and taps then either start an OverScroller turn through
 * scrollForward/scrollBackward or snap back. computeScroll advances the animation and, when it
 * ends, moves the page index or shifts the previous/current/next chapter window and swaps the
 * bitmaps. layout must be assigned before the first size change, since onSizeChanged,
 * onConfigChanged and setChapter all read it.
 */
package group.deny.app.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import androidx.collection.LruCache
import app.framework.common.AppCallbacks
import app.framework.common.ui.bookdetail.epoxy_models.DetailCallbackAdapter
import app.framework.common.ui.reader.ReaderFragment
import bookmark.BookmarkDrawable
import com.noveldawn.app.R
import progress.CommentCountDrawable
import app.model.Book
import group.deny.reader.config.OptionConfig
import model.Page
import model.TextLine
import pagelayout.PageLayout
import pageturn.CurlRenderer
import pageturn.FadeRenderer
import pageturn.FlatRenderer
import pageturn.ScrollRenderer
import render.AnimationRenderer
import util.DensityUtil

/**
 * Also receives reader option changes as an OptionConfig.ConfigListener; onConfigChanged rebuilds
 * the background and drawables and re-lays out the loaded chapters.
 */
class BookPageView2(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0), OptionConfig.ConfigListener {

    /**
     * state packs a phase (anim, idle or drag) under STATE_MASK and a direction under
     * DIRECTION_MASK in disjoint bits, so both live in one Int; for example dragging toward the
     * next page is FLAG_DRAG or FLAG_NEXT = 0x420.
     */
    companion object {
        // scroll state
        const val STATE_MASK = 0x700
        const val FLAG_ANIM = 0x100
        const val FLAG_IDLE = 0x200
        const val FLAG_DRAG = 0x400

        // scroll direction
        const val DIRECTION_MASK = 0x70
        const val FLAG_PREV = 0x10
        const val FLAG_NEXT = 0x20
        const val FLAG_NO_DIRECTION = 0x40

        /**
         * Turn and snap-back duration in milliseconds, passed to OverScroller.startScroll.
         */
        const val SCROLL_DURATION = 400
    }

    /**
     * Page currently on screen; both bitmaps are allocated in onSizeChanged at view size and are
     * swapped, not redrawn, when a turn completes.
     */
    private var currentBitmap: Bitmap? = null
    /**
     * Scratch page: addBookmark/removeBookmark render the neighbouring page here before a turn,
     * and after the turn it holds the old current page.
     */
    private var nextBitmap: Bitmap? = null

    /**
     * Created by setCoverItem; drawCover falls back to it when coverImage is still null.
     */
    private var coverLoader: CoverLoader? = null

    private var readerCallback: ReaderCallback? = null

    // 阅读器事件监听器
    private var readerEventListener: ReaderEventListener? = null
    private var coverImage: Bitmap? = null
    private var pageBackground: Drawable? = null

    /**
     * Chosen in onConfigChanged between commentBgLight and commentBgNight by night mode; the
     * drawing methods dereference it with !!, so an options change must run first.
     */
    private var commentBg: CommentCountDrawable? = null

    private var chapterEndListener: OnChapterEndClickListener? = null


    /** 解锁状态 */
    var unlockState: UnlockState? = null
    private var unlockListener: OnUnlockChapterClickListener? = null
    /**
     * Last value given to setBattery, reapplied by setChapter and after every relayout in
     * onConfigChanged.
     */
    private var batteryLevel: Float = 0f

    // drag
    private var dragX = 0
    /**
     * Finger displacement from the gesture start, reset to zero in onDown; the scroller animations
     * start from these values so a turn continues from where the drag left off.
     */
    private var dragY = 0

    // offset
    private var offsetX = 0f
    /**
     * Position handed to the renderer; for forward turns it runs from viewWidth/viewHeight down
     * toward -edgeOffset, for backward turns from about 0 up to the view size, and it returns to 0
     * when a turn ends.
     */
    private var offsetY = 0f

    // view size
    private var viewWidth = 0
    /**
     * Set from the measured size in onMeasure; every tap zone and turn threshold is a fraction of
     * these.
     */
    private var viewHeight = 0

    /**
     * Must be set before the view is sized, because onSizeChanged writes the page size into it and
     * then triggers a full relayout.
     */
    lateinit var layout: PageLayout

    /**
     * Three-chapter window: turns past the first or last page move chapters between these slots in
     * computeScroll, and setChapter clears both neighbours.
     */
    var currentChapter: ChapterItem? = null
    var previousChapter: ChapterItem? = null
    var nextChapter: ChapterItem? = null

    /**
     * Holds up to five chapters; in this file it is only cleared, on content or font changes,
     * because laid-out pages depend on the layout.
     */
    private val chapterCache = LruCache<Int, ChapterItem>(5)

    private var state = 0

    /**
     * Toggled by setShowAd, which forces a content relayout whenever the value actually changes.
     */
    private var adVisible = true

    private lateinit var scroller: OverScroller

    // velocity
    private var minFlingVelocity = 0

    /**
     * Central tap area set in onMeasure; a single tap inside it toggles the menu instead of
     * turning the page.
     */
    private lateinit var contentRect: Rect

    // 菜单区域点击监听器
    private var menuAreaListener: OnMenuAreaClickListener? = null

    /**
     * Selected by setAnimatorRender; when it is a ScrollRenderer, the gesture code measures drags
     * and thresholds on the vertical axis instead of the horizontal one.
     */
    private lateinit var renderer: AnimationRenderer


    private lateinit var gestureHelper: GestureHelper

    /**
     * Both comment backgrounds are built once in init so switching night mode only swaps the
     * reference.
     */
    private lateinit var commentBgLight: CommentCountDrawable   // 评论背景（日间模式）
    private lateinit var commentBgNight: CommentCountDrawable    // 评论背景（夜间色彩）
    /**
     * Positioned by setupBookmarkDrawable and passed to every page render.
     */
    private lateinit var bookmarkDrawable: BookmarkDrawable          // 书签图标

    init {
        gestureHelper = GestureHelper(
            context,
            object : GestureHelper.GestureListener {

                // Every touch-down reports onMenuTapped. A down during a turn force-finishes the
                // scroller, so the next computeScroll completes that turn at once. Otherwise the
                // view resets to idle with no direction so the coming scroll can choose one.
                // Clearing dragX/dragY means a tap-triggered turn starts from rest.
                override fun onDown(e: MotionEvent): Boolean {
                    readerEventListener?.onMenuTapped()
                    if ((state and STATE_MASK) == FLAG_ANIM) {
                        scroller.forceFinished(true)
                    } else {
                        setScrollFlags(FLAG_NO_DIRECTION, DIRECTION_MASK)
                        setScrollFlags(FLAG_IDLE, STATE_MASK)
                    }

                    dragX = 0
                    dragY = 0
                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float,
                ): Boolean {
                    e1 ?: return true
                    if (currentChapter == null) return true
                    // 如果正在动画中，不处理新的 fling
                    if ((state and STATE_MASK) == FLAG_ANIM) {
                        return true
                    }

                    // Uses the total displacement since the gesture began, not the last step, so
                    // thresholds reflect the whole drag.
                    dragX = (e2.x - e1.x).toInt()
                    dragY = (e2.y - e1.y).toInt()

                    // Any direction other than FLAG_NEXT, including FLAG_NO_DIRECTION left by
                    // onDown, takes the backward branch below.
                    if ((state and DIRECTION_MASK) == FLAG_NEXT) {
                        if (tryScrollToNextChapter()) return true

                        // Forward commits when the page has moved past half the width or the
                        // leftward speed beats the system minimum; offsetX starts at viewWidth and
                        // shrinks, so with viewWidth 1080 a drag of -600 gives offsetX 480 < 540
                        // and the turn completes.
                        var shouldScrollForward = offsetX < viewWidth / 2f ||
                            -velocityX > minFlingVelocity
                        // True once the page has moved at all from its resting position at
                        // viewWidth.
                        var isScrolling = offsetX < viewWidth

                        if (renderer is ScrollRenderer) {
                            // The vertical mode uses a two-thirds line instead: with viewHeight
                            // 1800, offsetY must drop below 1200, that is a drag of more than 600
                            // pixels upward.
                            shouldScrollForward = offsetY < viewHeight / 3f * 2f ||
                                -velocityY > minFlingVelocity
                            isScrolling = offsetY < viewHeight
                        }

                        // Snap-back needs an actual drag (FLAG_DRAG); a fling whose onScroll
                        // returned early stays idle and nothing animates.
                        if (shouldScrollForward) {
                            scrollForward()
                        } else if (isScrolling && (state and STATE_MASK) == FLAG_DRAG) {
                            // not far enough: scroll back to the current page
                            setScrollFlags(FLAG_ANIM, STATE_MASK)
                            // Clearing the direction makes computeScroll skip the page change at
                            // the end, while onDraw picks the bitmap order from the sign of
                            // dragX/dragY. The scroller runs from viewWidth+dragX back to
                            // viewWidth.
                            setScrollFlags(FLAG_NO_DIRECTION, DIRECTION_MASK)
                            scroller.startScroll(
                                viewWidth + dragX,
                                viewHeight + dragY,
                                -dragX,
                                -dragY,
                                SCROLL_DURATION
                            )
                            postInvalidate()
                        }
                    } else {
                        if (tryScrollToPreviousChapter()) return true

                        // Backward commits past half the width or on fast rightward motion; with
                        // viewWidth 1080 a drag of +600 gives offsetX 600 > 540.
                        var shouldScrollBackward = offsetX > viewWidth / 2f || velocityX > minFlingVelocity
                        // The backward resting position is -edgeOffset, so any offset above it
                        // counts as a drag in progress.
                        var isScrolling = offsetX > -renderer.edgeOffset()

                        if (renderer is ScrollRenderer) {
                            // Vertical mode needs more than a third of the height; with viewHeight
                            // 1800 that is a drag of over 600 pixels downward.
                            shouldScrollBackward =
                                offsetY > viewHeight / 3f || velocityY > minFlingVelocity
                            isScrolling = offsetY > -renderer.edgeOffset()
                        }

                        if (shouldScrollBackward) {
                            scrollBackward()
                        } else if (isScrolling &&
                            (state and STATE_MASK) == FLAG_DRAG
                        ) {
                            // not far enough: scroll back to the current page
                            setScrollFlags(FLAG_ANIM, STATE_MASK)
                            setScrollFlags(FLAG_NO_DIRECTION, DIRECTION_MASK)
                            // Animates from the drag point back to -edgeOffset; for example dragX
                            // 300 and edgeOffset e give a distance of -300 - e.
                            scroller.startScroll(
                                dragX, dragY,
                                -dragX - renderer.edgeOffset(),
                                -dragY - renderer.edgeOffset(),
                                SCROLL_DURATION
                            )
                            postInvalidate()
                        }
                    }
                    return true
                }

                // Long press selects the paragraph under the finger. Touch coordinates are first
                // moved into content space by removing the left padding and the top area, which is
                // twice the vertical padding plus the info text height plus the bottom padding.
                override fun onLongPress(e: MotionEvent) {
                    val chapter = currentChapter ?: return  // 章节未初始化时跳过
                    val x = e.x - layout.config.paddingLeft()
                    val y = e.y - layout.config.verticalPadding() * 2 -
                        layout.paints.infoTextHeight() -
                        layout.config.paddingBottom()
                    var selectParagraph: TextLine? = null

                    val page = chapter.pages[chapter.pageIndex]
                    if (page is Page.TextPage) {
                        // 二分查找：找到 y 坐标落在哪一行
                        val lines = page.lines
                        // Binary search for the last line whose top is at or above y, keeping
                        // lines[low].top <= y (or low = 0) and high exclusive; with tops 0, 40, 80
                        // and y = 55 it ends at low = 1.
                        var low = 0
                        var high = lines.size

                        while (high - low > 1) {
                            val mid = (high + low) / 2

                            if (lines[mid].top > y) {
                                high = mid
                            } else {
                                low = mid
                            }
                        }

                        val line = lines[low]

                        // 命中矩形：带评论的行用行宽，否则用内容宽度
                        val right = if (line.isParagraphEnd) {
                            line.right
                        } else {
                            chapter.contentWidth.toFloat()
                        }

                        // The hit rectangle is one line tall from x = 0, so a touch above the
                        // first line or in a gap between lines selects nothing.
                        val lineRect = RectF(
                            0f, line.top,
                            right, chapter.lineHeight + line.top
                        )

                        if (lineRect.contains(x, y)) {
                            selectParagraph = line
                        }
                    }

                    // A miss keeps any earlier selection, and the check below then reports and
                    // redraws that one.
                    if (selectParagraph != null) {
                        chapter.selectedParagraph = selectParagraph.paragraphIndex
                    }

                    // selectedParagraph uses -1 for no selection, so any non-negative value
                    // triggers the highlight callback and a redraw.
                    if (chapter.selectedParagraph >= 0) {
                        readerEventListener!!.onTextHighlight(chapter.getSelectedText())
                        refreshPage()
                    }

                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float,
                ): Boolean {
                    e1 ?: return true
                    val chapter = currentChapter ?: return true
                    // While text is selected, the first scroll event only clears the selection and
                    // consumes the gesture.
                    if (chapter.hasSelection) {
                        chapter.selectedParagraph = -1
                        refreshPage()
                        return true
                    }

                    // 如果正在动画中，不处理新的 scroll
                    if ((state and STATE_MASK) == FLAG_ANIM) {
                        return true
                    }

                    dragX = (e2.x - e1.x).toInt()
                    dragY = (e2.y - e1.y).toInt()

                    // The direction is fixed by the first scroll event of a gesture from the sign
                    // of the drag. The neighbouring page is rendered into nextBitmap right away so
                    // the renderer has it while dragging.
                    if ((state and DIRECTION_MASK) == FLAG_NO_DIRECTION) {
                        val towardsPrevious = if (renderer is ScrollRenderer) dragY > 0 else dragX > 0
                        if (towardsPrevious) {
                            // 向右滑动或下滑：显示上一页
                            removeBookmark()
                            setScrollFlags(FLAG_PREV, DIRECTION_MASK)
                        } else {
                            // 向左滑动或上滑：显示下一页
                            addBookmark()
                            setScrollFlags(FLAG_NEXT, DIRECTION_MASK)
                        }
                    }

                    when (state and DIRECTION_MASK) {
                        FLAG_PREV -> {
                            // With nothing before this page, neither a page nor a loaded chapter,
                            // the drag is ignored and the phase is left unchanged.
                            if (!chapter.hasPrevPage() && previousChapter == null) {
                                return true
                            }

                            if (tryScrollToPreviousChapter()) return true

                            // Clamped so the page cannot be dragged past its backward resting
                            // position of -edgeOffset even if the finger moves back past its
                            // start.
                            offsetX = maxOf(dragX, -renderer.edgeOffset()).toFloat()
                            offsetY = maxOf(dragY, -renderer.edgeOffset()).toFloat()
                        }

                        FLAG_NEXT -> {
                            if (!chapter.hasNextPage() && nextChapter == null) {
                                return true
                            }

                            if (tryScrollToNextChapter()) return true

                            // Forward offsets start at the full view size and shrink as the finger
                            // moves; with viewWidth 1080, a drag of -300 gives 780 and a drag of
                            // +100 stays capped at 1080.
                            offsetX = minOf(dragX + viewWidth, viewWidth).toFloat()
                            offsetY = minOf(dragY + viewHeight, viewHeight).toFloat()
                        }
                    }

                    // Switching to FLAG_DRAG makes onDraw draw both pages and lets onFling decide
                    // between finishing and snapping back.
                    setScrollFlags(FLAG_DRAG, STATE_MASK)
                    postInvalidate()
                    return true
                }

                // Taps are handled in priority order, and the first match consumes the tap: clear
                // a selection, chapter footer on the last page, unlock buttons, comment icon,
                // centre menu area, then the forward and backward page zones.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    val chapter = currentChapter
                    if (chapter != null && chapter.hasSelection) {
                        chapter.selectedParagraph = -1
                        refreshPage()
                        return true
                    }
                    if (chapter != null) {
                        val eventX = e.x.toInt()
                        val eventY = e.y.toInt()


                        // A tap inside the footer's current bounds on the last page is consumed,
                        // so it never turns the page.
                        chapter.footerDrawable?.let { footerDrawable ->
                            if (chapter.pageIndex == chapter.pages.size - 1) {
                                val rect = footerDrawable.bounds            // 直接用当前绘制 bounds
                                if (rect.contains(eventX, eventY)) {
                                    if (chapterEndListener != null) {
                                    }
                                    return true
                                }
                            }
                        }

                    }
                    // Unlock buttons are tested only on an end page with unlock state and a
                    // listener. Each hit box is a RectF rounded outward to an integer Rect, and
                    // the first box containing the tap wins.
                    if (chapter != null && chapter.isEndPage && unlockState != null) {
                        if (unlockListener != null) {
                            val eventX = e.x.toInt()
                            val eventY = e.y.toInt()

                            // 检查自动解锁按钮
                            val autoUnlockRect =
                                unlockState?.unlockDrawable?.autoUnlockHitBox?.let { Rect().apply { it.roundOut(this) } }
                            if (autoUnlockRect?.contains(eventX, eventY) == true) {
                                // 点击切换自动解锁状态
                                unlockState?.unlockDrawable?.let {
                                    // Only flips the flag and redraws; the flag is read when the
                                    // single-chapter unlock button is tapped.
                                    it.autoUnlock = !it.autoUnlock
                                }
                                refreshPage()
                                return true
                            }

                            // 检查当前章节解锁按钮
                            val currentRect =
                                unlockState?.unlockDrawable?.unlockChapterButton?.let { Rect().apply { it.roundOut(this) } }
                            if (currentRect?.contains(eventX, eventY) == true) {
                                // 使用Drawable的自动解锁状态
                                val autoUnlockEnabled =
                                    unlockState?.unlockDrawable?.autoUnlock ?: false
                                // Passes the auto-unlock choice currently shown on the drawable
                                // together with the chapter index.
                                unlockListener?.onUnlockChapter(
                                    unlockState?.chapterIndex ?: 0,
                                    autoUnlockEnabled
                                )
                                return true
                            }

                            // 检查批量解锁按钮
                            val batchRect =
                                unlockState?.unlockDrawable?.unlockBulkButton?.let { Rect().apply { it.roundOut(this) } }
                            if (batchRect?.contains(eventX, eventY) == true) {
                                unlockListener?.onNextChapterUnlock(unlockState?.chapterIndex ?: 0)
                                return true
                            }

                            // 检查硬币按钮
                            val coinsRect =
                                unlockState?.unlockDrawable?.getCoinsButton?.let { Rect().apply { it.roundOut(this) } }
                            if (coinsRect?.contains(eventX, eventY) == true) {
                                unlockListener?.onChapterTurned()
                                return true
                            }

                            // 检查书籍解锁按钮
                            val bookRect =
                                unlockState?.unlockDrawable?.unlockBookButton?.let { Rect().apply { it.roundOut(this) } }
                            if (bookRect?.contains(eventX, eventY) == true) {
                                unlockListener?.onPreviousChapterUnlock(unlockState?.chapterIndex ?: 0)
                                return true
                            }

                            val cancelRect =
                                unlockState?.unlockDrawable?.signInButton?.let { Rect().apply { it.roundOut(this) } }
                            if (cancelRect?.contains(eventX, eventY) == true) {
                                unlockListener?.onUnlockCancelled()
                                return true
                            }
                        }
                    }

                    // 检查是否点击的是评论图标
                    if (chapter != null) {
                        // Same content-space mapping as onLongPress, so line tops and comment
                        // rectangles can be compared directly.
                        val y = e.y - layout.config.verticalPadding() * 2 - layout.paints.infoTextHeight() - layout.config.paddingBottom()
                        val x = e.x - layout.config.paddingLeft()

                        // A comment icon counts as hit only when comments are shown, the page is a
                        // text page and the tapped line ends a paragraph. commentRects must also
                        // hold a rectangle for that paragraph that contains the point. The hit
                        // paragraph is stored as the anchor.
                        val shouldShowAnchorPlot = if (chapter.showComments) {
                            val currentPage = chapter.pages[chapter.pageIndex]
                            if (currentPage is Page.TextPage) {
                                val lineIndex = chapter.getClickLineIndex(currentPage, y)
                                val line = if (lineIndex >= 0) currentPage.lines[lineIndex] else null
                                val rect = if (line != null && line.isParagraphEnd) chapter.commentRects[line.paragraphIndex] else null
                                if (line != null && rect != null && RectF(rect).contains(x, y)) {
                                    // 保存当前评论的anchor
                                    chapter.anchor = line.paragraphIndex
                                    true
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                        } else {
                            false
                        }

                        val clickedCommentIcon = shouldShowAnchorPlot

                        if (clickedCommentIcon) {
                            // The anchor is reported one-based: paragraphIndex 4 is sent as 5.
                            val currAnchor = chapter.anchor + 1
                            // collects the text of the commented paragraph
                            val builder = StringBuilder()
                            // The cast holds because a hit is only possible on a text page.
                            val textPage = chapter.pages[chapter.pageIndex] as Page.TextPage
                            for (line in textPage.lines) {
                                if (line.paragraphIndex == chapter.anchor) {
                                    var length = 0
                                    for (span in line.spans) {
                                        length += span.length
                                    }
                                    val text = chapter.getContentText()
                                    val start = line.start
                                    // Each matching line contributes the content text from its
                                    // start through the summed lengths of its spans.
                                    builder.append(text, start, length + start)
                                }
                            }
                            readerEventListener!!.onNoteAdded(
                                chapter.chapterIndex,
                                currAnchor
                            )
                            refreshPage()
                            return true
                        }
                    }

                    // check if the content area is touched
                    if (contentRect.contains(e.x.toInt(), e.y.toInt())) {
                        // The listener is expected to be a DetailCallbackAdapter whose target is a
                        // ReaderFragment; any other listener makes these casts throw.
                        menuAreaListener?.let { listener ->
                            val fragment = (listener as DetailCallbackAdapter).target as ReaderFragment
                            fragment.toggleMenu()
                        }
                        // Centre taps are consumed even with no listener, so they never fall
                        // through to page turning.
                        return true
                    }

                    // check if chapter exists
                    if (currentChapter == null) {
                        return true
                    }

                    // decide to scroll forward
                    val x = e.x
                    val y = e.y
                    // Forward zone: the right quarter, or the bottom quarter right of the left
                    // quarter; on 1080x1920 that is x >= 810, or x >= 270 with y >= 1440. The
                    // centre rectangle was already handled above.
                    if (x >= viewWidth * 3 / 4f || (x >= viewWidth / 4f && y >= viewHeight * 3 / 4f)) {
                        // check scroll status
                        if ((state and STATE_MASK) != FLAG_ANIM) {
                            // Taps are ignored while a turn animates. The end-of-book check runs
                            // before the next page is pre-rendered and the turn starts.
                            if (tryScrollToNextChapter()) {
                                return true
                            }
                            addBookmark()
                            scrollForward()
                            return true
                        }
                    }

                    // decide to scroll backward
                    if (x <= viewWidth / 4f || (x <= viewWidth * 3 / 4f && y < viewHeight / 4f)) {
                        // check scroll status
                        if ((state and STATE_MASK) != FLAG_ANIM) {
                            // Backward zone: the left quarter, or the top quarter left of the
                            // three-quarter line; on 1080x1920 that is x <= 270, or x <= 810 with
                            // y < 480.
                            if (tryScrollToPreviousChapter()) {
                                return true
                            }
                            removeBookmark()
                            scrollBackward()
                        }
                    }
                    return true
                }

                override fun onShowPress(e: MotionEvent) {}
            }
        )

        // The decelerating interpolator makes turns slow down as they approach their end position.
        scroller = OverScroller(getContext(), DecelerateInterpolator(1.25f))
        // Velocity threshold in pixels per second, compared with the fling velocities in onFling.
        minFlingVelocity = ViewConfiguration.get(getContext()).scaledMinimumFlingVelocity

        // The view starts idle with no direction, which onDraw renders as the current page alone.
        setScrollFlags(FLAG_IDLE, STATE_MASK)

        setScrollFlags(FLAG_NO_DIRECTION, DIRECTION_MASK)

        contentRect = Rect()

        gestureHelper.detector.setIsLongpressEnabled(true)

        renderer = FlatRenderer()

        // 初始化评论背景与书签 Drawable
        commentBgLight = CommentCountDrawable(
            resources.getDrawable(R.drawable.ic_reader_comment_bg, null),
            Color.WHITE               // 浅色模式用白色
        )
        commentBgNight = CommentCountDrawable(
            resources.getDrawable(R.drawable.ic_reader_comment_bg_night, null),
            Color.parseColor("#FF94938F") // 深色模式用指定颜色
        )
        bookmarkDrawable = BookmarkDrawable(
            resources.getDrawable(R.drawable.ic_reader_menu_remove_bookmark, null)
        )
    }


    /**
     * Clears the bits under mask and sets only the bits of flags that fall inside it, leaving the
     * other group intact; from 0x420, setScrollFlags(FLAG_ANIM, STATE_MASK) gives 0x120.
     */
    fun setScrollFlags(flags: Int, mask: Int) {
        state = state and mask.inv() or (flags and mask)
    }

    fun setCallback(callback: ReaderCallback) {
        this.readerCallback = callback
    }

    fun setReaderEventListener(listener: ReaderEventListener?) {
        this.readerEventListener = listener
    }

    /**
     * 设置菜单区域点击监听器
     */
    fun setOnMenuAreaClick(listener: OnMenuAreaClickListener?) {
        this.menuAreaListener = listener
    }

    /**
     * At the last page with no next chapter loaded, this asks the callback to load one and does
     * not animate. Otherwise it runs from viewWidth+dragX to -edgeOffset. A plain tap on a
     * 1080-wide view goes 1080 to -edgeOffset; after a -300 drag it starts at 780.
     */
    fun scrollForward() {
        if (!currentChapter!!.hasNextPage() && nextChapter == null) {
            readerCallback!!.loadNextChapter()
            return
        }

        setScrollFlags(FLAG_ANIM, STATE_MASK)
        setScrollFlags(FLAG_NEXT, DIRECTION_MASK)
        scroller.startScroll(
            viewWidth + dragX,
            viewHeight + dragY,
            -(viewWidth + dragX) - renderer.edgeOffset(),
            -(viewHeight + dragY) - renderer.edgeOffset(),
            SCROLL_DURATION
        )
        postInvalidate()
    }

    /**
     * At the first page with no previous chapter loaded, this asks the callback to load one.
     * Otherwise it animates from dragX up to the view size: 0 to 1080 for a tap, 300 to 1080 after
     * a 300-pixel drag.
     */
    fun scrollBackward() {
        if (!currentChapter!!.hasPrevPage() && previousChapter == null) {
            readerCallback!!.loadPreviousChapter()
            return
        }

        setScrollFlags(FLAG_ANIM, STATE_MASK)
        setScrollFlags(FLAG_PREV, DIRECTION_MASK)
        scroller.startScroll(
            dragX, dragY,
            viewWidth - dragX, viewHeight - dragY,
            SCROLL_DURATION
        )
        postInvalidate()
    }

    /**
     * Renders the page after the current one into nextBitmap: the next page of this chapter when
     * it is a text page, otherwise the first page of nextChapter, whose index is reset to offset
     * 0. Needs commentBg and pageBackground from an options change and the bitmaps from
     * onSizeChanged.
     */
    fun addBookmark() {
        val chapter = currentChapter!!
        if (chapter.hasNextPage()) {
            val comment = commentBg!!
            val pageBg = pageBackground!!
            val bitmap = nextBitmap!!
            if (chapter.pages[chapter.pageIndex + 1] is Page.TextPage) {
                chapter.drawTextPage(
                    bookmarkDrawable, comment, pageBg, bitmap, chapter.pageIndex + 1, layout
                )
            }
        } else {
            nextChapter?.let {
                it.updatePageIndex(0L)
                it.drawPageContent(bookmarkDrawable, commentBg!!, pageBackground!!, nextBitmap!!, layout)
            }
        }
    }

    /**
     * Runs during each draw pass. While the scroller is moving, it copies its position into the
     * offsets and invalidates to request the next frame. When it stops, it commits the turn for
     * the stored direction and resets to idle.
     */
    override fun computeScroll() {
        if ((state and STATE_MASK) == FLAG_ANIM) {
            // perform scroll
            if (scroller.computeScrollOffset()) {
                offsetX = scroller.currX.toFloat()
                offsetY = scroller.currY.toFloat()
                invalidate()
            } else { // finish scroll
                val currentState = state and DIRECTION_MASK
                if (currentState == FLAG_NEXT) {
                    val chapter = currentChapter!!
                    if (chapter.hasNextPage()) { // scroll to next page
                        // After moving the index, swapping the bitmaps makes the pre-rendered page
                        // current without drawing it again.
                        chapter.pageIndex++
                        chapter.syncCharOffset()
                        val temp = currentBitmap
                        currentBitmap = nextBitmap
                        nextBitmap = temp

                        readerEventListener?.let {
                            val pageIndex = chapter.pageIndex
                            val pageCount = chapter.pageCount
                            val chapterIndex = chapter.chapterIndex
                            chapter.charOffset
                            it.onPageChanged(pageIndex, pageCount, chapterIndex)
                        }

                    } else {
                        // Crossing forward shifts the window: the old chapter becomes previous and
                        // the next slot is emptied.
                        val next = nextChapter
                        if (next != null) { // scroll to next chapter
                            previousChapter = chapter
                            currentChapter = next
                            nextChapter = null
                            val temp = currentBitmap
                            currentBitmap = nextBitmap
                            nextBitmap = temp

                            readerEventListener?.let {
                                val pageCount = next.pageCount
                                val chapterIndex = next.chapterIndex
                                next.charOffset
                                it.onPageChanged(0, pageCount, chapterIndex)
                                it.onPageStateChanged(next.chapterIndex, true)
                            }

                            val callback = readerCallback
                            // Chapters with an end page do not trigger loadNextChapterDone.
                            if (callback != null && !next.isEndPage) {
                                callback.loadNextChapterDone()
                            }
                        }
                    }

                    // reset previous chapter if end page
                    val prevChapter = previousChapter
                    // A chapter with an end page is not kept as the previous chapter after the
                    // move.
                    if (prevChapter != null && prevChapter.isEndPage) {
                        previousChapter = null
                    }
                } else if (currentState == FLAG_PREV) {
                    val chapter = currentChapter!!
                    if (chapter.hasPrevPage()) {
                        // Mirrors the forward case: step back one page and swap in the page
                        // removeBookmark pre-rendered.
                        chapter.pageIndex--
                        chapter.syncCharOffset()
                        val temp = currentBitmap
                        currentBitmap = nextBitmap
                        nextBitmap = temp
                        readerEventListener?.let {
                            val pageIndex = chapter.pageIndex
                            val pageCount = chapter.pageCount
                            val chapterIndex = chapter.chapterIndex
                            chapter.charOffset
                            it.onPageChanged(pageIndex, pageCount, chapterIndex)
                        }
                    } else {
                        // Crossing backward makes the current chapter the next one; the previous
                        // chapter's index is already on its last page, set by removeBookmark.
                        val previous = previousChapter
                        if (previous != null) {
                            nextChapter = chapter
                            currentChapter = previous
                            previousChapter = null
                            val temp = currentBitmap
                            currentBitmap = nextBitmap
                            nextBitmap = temp

                            readerEventListener?.let {
                                val pageIndex = previous.pageIndex
                                val pageCount = previous.pageCount
                                val chapterIndex = previous.chapterIndex
                                previous.charOffset
                                it.onPageChanged(pageIndex, pageCount, chapterIndex)
                                it.onPageStateChanged(previous.chapterIndex, false)
                            }
                        }
                    }

                    // reset next chapter if end page
                    val nextChap = nextChapter
                    if (nextChap != null && nextChap.isEndPage) {
                        nextChapter = null
                    }
                }
                // Reached after every finished animation, including snap-backs with no direction,
                // which change no page and only reset the phase and offsets.
                setScrollFlags(FLAG_IDLE, STATE_MASK)
                setScrollFlags(FLAG_NO_DIRECTION, DIRECTION_MASK)
                offsetX = 0f
                offsetY = 0f
                invalidate()
            }
        }
    }

    /**
     * Renders the page before the current one into nextBitmap. A cover page is handed to
     * bitmapCallback with the bitmap to fill. At the first page, previousChapter is moved to its
     * last page and drawn.
     */
    fun removeBookmark() {
        val chapter = currentChapter!!
        if (chapter.hasPrevPage()) {
            val comment = commentBg!!
            val pageBg = pageBackground!!
            val bitmap = nextBitmap!!
            val page = chapter.pages[chapter.pageIndex - 1]
            if (page is Page.TextPage) {
                chapter.drawTextPage(
                    bookmarkDrawable, comment, pageBg, bitmap, chapter.pageIndex - 1, layout
                )
            } else if (page is Page.Cover) {
                chapter.bitmapCallback?.onPageBitmap(bitmap)
            }
        } else {
            previousChapter?.let {
                it.setPageIndex(it.pageCount - 1)
                it.drawPageContent(bookmarkDrawable, commentBg!!, pageBackground!!, nextBitmap!!, layout)
            }
        }
    }

    /**
     * 局部刷新书签，只重绘currentBitmap，不翻页
     */
    fun refreshBookmark() {
        // Skipped until the chapter has been laid out, because drawing needs its pages.
        currentChapter?.let { chapter ->
            if (chapter.laidOut) {
                // 只更新当前页面的书签，不改变页码
                chapter.drawPageContent(
                    bookmarkDrawable, commentBg!!, pageBackground!!, currentBitmap!!, layout
                )
            }
        }
    }

    /**
     * True only on the last page of the last chapter; callers then stop the turn, and the boundary
     * event fires.
     */
    fun tryScrollToNextChapter(): Boolean {
        val atLastPage = readerCallback!!.isLastChapter() && !currentChapter!!.hasNextPage()
        if (atLastPage) readerEventListener?.onLastPageBoundary()
        return atLastPage
    }

    fun tryScrollToPreviousChapter(): Boolean {
        val atFirstPage = (readerCallback!!.isFirstChapter() && !currentChapter!!.hasPrevPage())
        if (atFirstPage) readerEventListener?.onFirstPageBoundary()
        return atFirstPage
    }

    /**
     * Character offset of the current chapter's position, or 0 when no chapter is set.
     */
    val currentPosition: Long
        get() = currentChapter?.charOffset?.toLong() ?: 0L

    override fun onConfigChanged(
        optionsChanged: Boolean,
        contentChanged: Boolean,
        fontChanged: Boolean,
    ) {
        if (optionsChanged) {
            // Option changes rebuild the page background at the page size, pick the comment
            // background for night mode and reposition the bookmark icon.
            pageBackground = layout.config.theme.makeBackground(context, false).apply {
                setBounds(0, 0, layout.pageWidth.toInt(), layout.pageHeight.toInt())
            }
            // 根据夜间模式选择对应的评论背景
            commentBg = if (layout.config.isNightMode()) {
                commentBgNight
            } else {
                commentBgLight
            }
            setupBookmarkDrawable(layout)
        }

        if (contentChanged || fontChanged) {
            // Content or font changes invalidate cached layouts and re-lay out all three loaded
            // chapters; a font change also drops the stored comment rectangles, since their
            // positions no longer match.
            chapterCache.evictAll()

            currentChapter?.let {
                if (fontChanged) {
                    it.clearCommentRects()
                }

                it.prepareWords(layout)
                it.layoutPage(layout)
            }

            nextChapter?.let {
                if (fontChanged) {
                    it.clearCommentRects()
                }

                it.prepareWords(layout)
                it.layoutPage(layout)
            }

            previousChapter?.let {
                if (fontChanged) {
                    it.clearCommentRects()
                }

                it.prepareWords(layout)
                it.layoutPage(layout)
            }

            // Reapplies the saved battery level to the freshly laid-out chapters and unlock
            // drawables.
            setBattery(batteryLevel)
        }

        // Always redraws the current page, even when neither flag is set.
        refreshBookmark()
        postInvalidate()
    }

    fun refreshPage() {
        refreshBookmark()
        postInvalidate()
    }

    // 设置书签图标位置
    fun setupBookmarkDrawable(layout: PageLayout) {
        // The icon is 21 by 26 dp, anchored at the right padding edge; with pageWidth 1080,
        // paddingRight 48 and density 3, it is 63 pixels wide and starts at left = 969.
        val iconWidth = DensityUtil.dpToPx(21f).toInt()
        val iconHeight = DensityUtil.dpToPx(26f).toInt()

        val left = (layout.pageWidth - layout.config.paddingRight() - iconWidth).toInt()
        val paddingTop = layout.config.verticalPadding()
        val top = (layout.config.paddingBottom() + paddingTop - DensityUtil.dpToPx(4f)).toInt()

        bookmarkDrawable.setBounds(left, top, iconWidth + left, iconHeight + top)
    }

    /**
     * 设置当前章节
     * @param unlockState 解锁信息，null 表示没有解锁信息
     * @param pageOffset < 0 时从第一页开始
     */
    fun setChapter(chapter: ChapterItem, unlockState: UnlockState?, pageOffset: Long) {
        // Replaces the current chapter and clears both neighbours, so turns across a chapter edge
        // wait until a neighbour is loaded again. Bookmark and unlock drawables get the saved
        // battery level first.
        currentChapter = chapter
        this.unlockState = unlockState
        chapter.updateBookmark(batteryLevel.toInt(), layout)
        this.unlockState?.updateDrawables(batteryLevel.toInt(), layout)

        // cover
        if (chapter.hasCover) {
            // Chapters with a cover get a callback bound to this view, used by removeBookmark when
            // turning back onto the cover.
            chapter.bitmapCallback = AppCallbacks(this)
        }

        if (chapter.isEndPage) {
            chapter.host = DetailCallbackAdapter(this)
        }

        if (pageOffset < 0) {
            // A negative offset means start on the first page; otherwise updatePageIndex positions
            // the chapter from the offset.
            chapter.setPageIndex(0)
        } else {
            chapter.updatePageIndex(pageOffset)
        }

        previousChapter = null

        nextChapter = null
        refreshPage()
        readerEventListener?.let {
            val pageIndex = chapter.pageIndex
            val pageCount = chapter.pageCount
            val chapterIndex = chapter.chapterIndex
            chapter.charOffset
            it.onPageChanged(pageIndex, pageCount, chapterIndex)
        }
    }


    fun setCoverItem(coverItem: Book?) {
        coverLoader = CoverLoader(coverItem, context)
        // A zero delay runs the load on a later pass of the UI thread's message loop. The page is
        // redrawn only when the current chapter has a cover and is showing its first page.
        postDelayed({
            coverLoader?.let { loader ->
                coverImage = loader.getCoverImage()
                if (coverImage != null) {
                    val chapter = currentChapter
                    if (chapter != null && chapter.hasCover && !chapter.hasPrevPage()) refreshPage()
                }
            }
        }, 0L)
    }

    /**
     * Draws the cover page into [bitmap]: the page background, then the book's cover scaled to fit
     * inside the page padding and centred. Before the cover has loaded only the background shows.
     */
    fun drawCover(bitmap: Bitmap) {
        val canvas = Canvas(bitmap)
        pageBackground?.draw(canvas)
        val cover = coverImage ?: coverLoader?.getCoverImage() ?: return
        val areaWidth = layout.pageWidth - layout.config.paddingLeft().toFloat() - layout.config.paddingRight().toFloat()
        val areaHeight = layout.pageHeight - 2 * layout.config.verticalPadding().toFloat()
        // Scales by the tighter of the two ratios and centres on the whole page. For a 1080x1920
        // page with a 984x1700 area and a 600x900 cover, scale = min(1.64, 1.889) = 1.64, so the
        // cover draws at 984x1476 from (48, 222).
        val scale = minOf(areaWidth / cover.width, areaHeight / cover.height)
        val left = (layout.pageWidth - cover.width * scale) / 2
        val top = (layout.pageHeight - cover.height * scale) / 2
        canvas.drawBitmap(cover, null, RectF(left, top, left + cover.width * scale, top + cover.height * scale), null)
    }

    /**
     * Redraws only when the current chapter has a cover and is on its first page, which is when
     * the cover shows.
     */
    fun setCoverBitmap(bitmap: Bitmap?) {
        coverImage = bitmap
        val chapter = currentChapter
        if (chapter != null && chapter.hasCover && !chapter.hasPrevPage()) {
            refreshPage()
        }
    }

    /**
     * Values are truncated to Int before reaching the drawables, so 87.9 becomes 87.
     */
    fun setBattery(percentage: Float) {
        batteryLevel = percentage
        currentChapter?.updateBookmark(percentage.toInt(), layout)
        nextChapter?.updateBookmark(percentage.toInt(), layout)
        previousChapter?.updateBookmark(percentage.toInt(), layout)
        unlockState?.updateDrawables(percentage.toInt(), layout)
    }


    fun setShowAd(showAd: Boolean) {
        if (adVisible != showAd) {
            adVisible = showAd
            // 当广告状态改变时，需要重新布局
            onConfigChanged(optionsChanged = false, contentChanged = true, fontChanged = false)
        }
    }


    /**
     * Drag and animation phases draw both bitmaps. Forward turns pass nextBitmap first, backward
     * turns pass currentBitmap first, and a snap-back picks the order from the sign of the drag.
     * The idle phase draws only the current page.
     */
    override fun onDraw(canvas: Canvas) {
        val phase = state and STATE_MASK
        val direction = state and DIRECTION_MASK
        if (phase == FLAG_DRAG) {
            if (direction == FLAG_PREV) {
                renderer.draw(canvas, currentBitmap, nextBitmap, offsetX, offsetY, true)
            } else if (direction == FLAG_NEXT) {
                renderer.draw(canvas, nextBitmap, currentBitmap, offsetX, offsetY, true)
            }
        }
        if (phase == FLAG_IDLE) {
            renderer.draw(canvas, currentBitmap, null, offsetX, offsetY, false)
        }
        if (phase == FLAG_ANIM) {
            when (direction) {
                FLAG_PREV -> renderer.draw(canvas, currentBitmap, nextBitmap, offsetX, offsetY, true)
                FLAG_NEXT -> renderer.draw(canvas, nextBitmap, currentBitmap, offsetX, offsetY, true)
                FLAG_NO_DIRECTION -> {
                    val towardsPrevious = if (renderer is ScrollRenderer) dragY > 0 else dragX > 0
                    if (towardsPrevious) {
                        renderer.draw(canvas, currentBitmap, nextBitmap, offsetX, offsetY, true)
                    } else {
                        renderer.draw(canvas, nextBitmap, currentBitmap, offsetX, offsetY, true)
                    }
                }
            }
        }
    }

    /**
     * The indexed assignment on contentRect calls Rect.set, making it the middle half in both
     * axes; 1080x1920 gives (270, 480, 810, 1440).
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        // set content rect as the center area
        contentRect[viewWidth / 4, viewHeight / 4, viewWidth * 3 / 4] = viewHeight * 3 / 4
    }

    /**
     * Both page bitmaps are reallocated at every non-zero size change and the page size is copied
     * into layout. The full relayout that follows redraws the current page into the new bitmap.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w > 0 && h > 0) {
            currentBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
            nextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
            layout.pageWidth = w.toFloat()
            layout.pageHeight = h.toFloat()
            onConfigChanged(optionsChanged = true, contentChanged = true, fontChanged = false)
        }
    }

    fun setAnimatorRender(animatorId: Int) {
        // 0 selects flat, 1 curl, 2 scroll and 3 fade, and any other value falls back to flat; no
        // redraw is requested here.
        when (animatorId) {
            0 -> renderer = FlatRenderer()
            1 -> renderer = CurlRenderer()
            2 -> renderer = ScrollRenderer()
            3 -> renderer = FadeRenderer()
            else -> renderer = FlatRenderer()
        }
    }

    fun setOnChapterEndDrawableClickListener(l: OnChapterEndClickListener) {
        this.chapterEndListener = l
    }


    fun setOnUnlockChapterClickListener(l: OnUnlockChapterClickListener) {
        this.unlockListener = l
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        System.gc() // 触发垃圾回收
    }

    override fun onCreateContextMenu(menu: ContextMenu) {
        super.onCreateContextMenu(menu)
    }

    /**
     * Every touch event goes to GestureHelper, whose listener in init holds all turn, selection
     * and tap logic.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureHelper.onTouchEvent(event)
    }

    /**
     * onPageChanged fires after each completed turn and from setChapter; onPageStateChanged fires
     * only when a turn crosses into another chapter, with forward true for the next chapter.
     */
    interface ReaderEventListener {
        fun onPageChanged(pageIndex: Int, pageCount: Int, chapterIndex: Int)

        fun onPageStateChanged(chapterIndex: Int, forward: Boolean)

        fun onMenuTapped()

        fun onNoteAdded(chapterIndex: Int, anchor: Int)

        fun onFirstPageBoundary()

        fun onTextHighlight(text: String)

        fun onLastPageBoundary()
    }

    /**
     * Tap targets map as follows: unlockChapterButton calls onUnlockChapter, unlockBulkButton
     * onNextChapterUnlock, getCoinsButton onChapterTurned, unlockBookButton
     * onPreviousChapterUnlock and signInButton onUnlockCancelled.
     */
    interface OnUnlockChapterClickListener {
        fun onUnlockChapter(chapterIndex: Int, autoUnlock: Boolean)

        fun onPreviousChapterUnlock(chapterIndex: Int)

        fun onChapterTurned()

        fun onNextChapterUnlock(chapterIndex: Int)

        fun onUnlockCancelled()
    }


    interface OnChapterEndClickListener

    interface OnMenuAreaClickListener {
    }
}
