/*
 * Routes clicks from the book detail list to navigation, dialogs, view-model calls and analytics,
 * choosing the action by an integer click type. Each branch reads the fragment's current book, id,
 * referrer or recommendation data, and the payload in data must have the shape that branch checks
 * or casts to. Most branches log the event to both BookEventTracker loggers after acting. The
 * recommended-book branch stores pager info in BookDetailCache under the current book's id before
 * opening the next detail screen. Click types with no branch do nothing.
 */
package app.framework.common.ui.bookdetail

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.framework.common.ui.bookdetail.index.BookIndexActivity
import app.framework.common.ui.bookdetail.topfans.TopFansActivity
import app.framework.common.ui.comment.CommentActivity
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.tag.TagBookListActivity
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import route.ReportSubmitter
import effects.CoverBlurTransformation
import app.comment.Comment
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import k3.NetworkUtil
import imageloader.GlideApp

class BookDetailItemClickListener(val fragment: BookDetailFragment) :
    EpoxyOnItemClickListener {

    /**
     * data1 carries ranking scope and index and is read only by the recommended-book branch.
     */
    override fun onClick(clickType: Int, data: Any?, clickText: String?, data1: ItemSensorData?) {
        when (clickType) {
            // author
            11 -> {
                // Does nothing while the fragment has no book loaded.
                fragment.book?.let {
                    // The author's own home link wins and the referrer is the fallback; when both
                    // are empty nothing opens and no event is logged.
                    if (it.authorHomeLink.isNotEmpty()) {
                        ReportSubmitter().navigate(
                            fragment.requireContext(),
                            it.authorHomeLink,
                            "details"
                        )
                        BookEventTracker.run {
                            mFbLogger.logEvent("detail_author_click", null)
                            mAnalytics.detailAuthorClick()
                        }
                    } else {
                        if (fragment.referrer.isNotEmpty()) {
                            ReportSubmitter().navigate(
                                fragment.requireContext(),
                                fragment.referrer,
                                "details"
                            )
                            BookEventTracker.run {
                                mFbLogger.logEvent("detail_author_click", null)
                                mAnalytics.detailAuthorClick()
                            }
                        }
                    }
                }
            }
            // catalog
            10 -> {
                fragment.book?.let {
                    // The book's numeric id is passed as a string.
                    BookIndexActivity.start(fragment.requireContext(), it.id.toString())
                    BookEventTracker.run {
                        mFbLogger.logEvent("detail_catalog_click", null)
                        mAnalytics.detailCatalogClick()
                    }
                }
            }
            // more comments
            5 -> {
                fragment.book?.let {
                    val bookId = it.id.toString()
                    val intent =
                        Intent(fragment.requireContext(), CommentActivity::class.java).also {
                            it.putExtra(
                                "book_id",
                                bookId
                            )
                        }
                    // Opens the comment list with code 776, distinct from the 777 used for top
                    // fans.
                    fragment.launchForResult(
                        776,
                        intent
                    )
                    BookEventTracker.run {
                        mFbLogger.logEvent("detail_comment_more", null)
                        mAnalytics.detailCommentMore()
                    }
                    // The page visit uses fragment.bookId, not the loaded book's id that went into
                    // the intent.
                    AnalyticsHelper.pageVisit(fragment.bookId)
                }
            }
            // tag
            9 -> {
                data?.let {
                    if (data is String) {
                        // Only a String payload counts as a tag; a missing section id is sent as
                        // the text "null".
                        TagBookListActivity.navigateToTagBooks(
                            fragment.requireContext(),
                            data, fragment.book?.sectionId?.toString() ?: "null"
                        )
                        BookEventTracker.mFbLogger.logEvent(
                            "tags_click",
                            bundleOf("position" to "detail")
                        )
                        BookEventTracker.mAnalytics.tagsClickDetail()
                    }
                }
            }
            // comment like
            2 -> {
                // Payload is (comment id, Comment); the casts throw if the pair holds other types.
                if (data is Pair<*, *>) {
                    val id = data.first as Int
                    val currentComment = data.second as Comment
                    // With no network only a toast is shown; otherwise the like runs after login,
                    // under code 665.
                    if (!NetworkUtil.isNetworkAvailable(fragment.context)) {
                        ToastUtils.show(fragment.context, fragment.getString(R.string.no_network))
                    } else {
                        fragment.requireLoginThenRun(665) {
                            AddLikeAction(fragment, id, currentComment)()
                        }
                    }
                    // The like event is logged in either case, even when the like is never sent.
                    BookEventTracker.mFbLogger.logEvent(
                        "comment_like",
                        bundleOf("position" to "detail")
                    )
                    BookEventTracker.mAnalytics.commentLike()
                }
            }
            // writer; the boolean tells whether one of the writer's books was clicked
            4 -> {
                if (data is Pair<*, *>) {
                    val first = data.first
                    // Navigation and logging are independent: a non-String link skips navigation,
                    // and a non-Boolean flag skips the event.
                    if (first is String) {
                        ReportSubmitter().navigate(
                            fragment.requireContext(),
                            first
                        )
                    }
                    val second = data.second
                    if (second is Boolean) {
                        if (second) {
                            BookEventTracker.mFbLogger.logEvent(
                                "detail_writer_book_click",
                                null
                            )
                            BookEventTracker.mAnalytics.detailWriterBookClick()
                        } else {
                            BookEventTracker.mFbLogger.logEvent(
                                "detail_writer_click",
                                null
                            )
                            BookEventTracker.mAnalytics.detailWriterClick()
                        }
                    }
                }
            }
            // report
            6 -> {
                // The dialog is told it reports the book, not a chapter; the chosen issue goes to
                // reportChapterIssues with the book id as an Int.
                val dialog =
                    BookReportDialog().apply {
                        arguments = Bundle().apply {
                            putBoolean("is_report_chapter", false)
                        }
                        onReportSelected = { fragment.mReportBookViewModel.reportChapterIssues(fragment.bookId.toInt(), it) }
                    }
                dialog.show(fragment.childFragmentManager, null)
                BookEventTracker.run {
                    mFbLogger.logEvent("detail_report_click", bundleOf("position" to "bottom"))
                    mAnalytics.detailReportClick("bottom")
                }
            }
            // recommended book
            1 -> {
                // Payload is (clicked book id, current book id), both strings; the current id must
                // parse as an Int for fromWhere.
                if (data is Pair<*, *>) {
                    val bookId = data.first as String
                    val currentBookId = data.second as String
                    // When recommendations are loaded, each becomes a BookDetailTopBook, with an
                    // empty cover URL if it has no vertical cover, and the list is cached under
                    // the current book's id; being weakly held, the entry can vanish before it is
                    // read.
                    fragment.recommendInfo?.data?.let { list ->
                        val books = mutableListOf<BookDetailTopBook>()
                        list.forEach { book ->
                            books.add(
                                BookDetailTopBook(
                                    book.cover?.vert ?: "",
                                    book.id,
                                    book.score,
                                    book.totalPv,
                                    book.vipBookLabel
                                )
                            )
                        }
                        BookDetailCache.putBook(
                            currentBookId, BookDetailViewPagerInfo(
                                bookId,
                                topBooks = books
                            )
                        )
                    }
                    BookDetailActivity.start(
                        fragment.requireContext(),
                        bookId, fromWhere = currentBookId.toInt()
                    )
                    BookEventTracker.run {
                        mFbLogger.logEvent(
                            "recommend_book_click",
                            bundleOf("position" to "detail")
                        )
                        mAnalytics.recommendBookFromDetail()
                    }
                    // Missing item sensor data logs scope and index as 0.
                    AnalyticsHelper.logRecommend(
                        data1?.rankingScope ?: 0,
                        data1?.recommendIndex ?: 0,
                        currentBookId,
                        "details",
                        bookId
                    )
                }
            }
            // Same action as click type 24: add the book to the shelf once the user is logged in.
            3 -> {
                fragment.requireLoginThenCall(665) {
                    fragment.mViewModel.addToBookShelf()
                }
            }
            // top fans
            8 -> {
                // Top fans opens with the fragment's book id even if no book is loaded yet.
                val bookId = fragment.bookId
                val intent =
                    Intent(fragment.requireContext(), TopFansActivity::class.java).also {
                        it.putExtra(
                            "book_id",
                            bookId
                        )
                    }
                fragment.launchForResult(
                    777,
                    intent
                )
                BookEventTracker.run {
                    mFbLogger.logEvent("detail_topfuns_click", null)
                    mAnalytics.detailTopfunsClick()
                }
            }
            24 -> {
                fragment.requireLoginThenCall(665) {
                    fragment.mViewModel.addToBookShelf()
                }
            }
            // open another book by its id
            25 -> {
                // Payloads that are not Int are ignored.
                if (data is Int) {
                    BookDetailActivity.start(
                        fragment.requireContext(),
                        data.toString()
                    )
                }
            }
            // switch the shown book in place
            28 -> {
                if (data != null) {
                    // Payload must be a Pair whose first item is a Number, or the casts throw.
                    val newBookId = ((data as Pair<*, *>).first as Number).toInt()
                    // Id 0 and the id already shown are skipped, so repeat clicks don't reload.
                    // Example: with book 12 shown, a payload of (12, …) does nothing and (15, …)
                    // loads 15.
                    if (newBookId != 0 && newBookId != fragment.bookId.toInt()) {
                        fragment.mViewModel.loadBook(newBookId.toString())
                        // bookId changes only after loadBook is started; the view model receives
                        // the new id as an argument.
                        fragment.bookId = newBookId.toString()
                        // The blurred background is reset to the blurred default cover at 90×120,
                        // so the previous book's cover is not left showing.
                        GlideApp.with(fragment.mBinding.ivBg)
                            .load(R.drawable.default_cover)
                            .override(90, 120)
                            .transform(CoverBlurTransformation(fragment.requireActivity().applicationContext))
                            .into(fragment.mBinding.ivBg)
                    }
                }
            }
        }
    }
}
