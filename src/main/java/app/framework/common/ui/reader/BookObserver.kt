/*
 * Applies a loaded book and its reading extension to the reader fragment. It records the section
 * and source key, fills the title views, and picks the starting chapter. It then loads the cover
 * twice through Glide: once as a sized bitmap for the page-view target, and once into the index
 * image. Finally it resets read progress, stamps startTime and logs the book view.
 */
package app.framework.common.ui.reader

import android.content.res.Resources
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.noveldawn.app.R
import imageloader.GlideApp
import util.dpToPx
import group.deny.app.analytics.AnalyticsHelper
import app.model.BookAndExtension

class BookObserver(private val fragment: ReaderFragment) : (BookAndExtension) -> Unit {

    override fun invoke(bookAndExtension: BookAndExtension) {
        fragment.sectionId = bookAndExtension.book.sectionId
        fragment.sourceKey = fragment.readerViewModel.repository.sourceKey()
        fragment.mBinding.toolbar.title = bookAndExtension.book.name
        fragment.mBinding.readerBookName.text = bookAndExtension.book.name
        fragment.mBinding.readerPageView.setCoverItem(bookAndExtension.book)
        // A requested chapter id of zero or below means no chapter was asked for, so the chapter
        // saved in the extension is used. For example, requested -1 with saved 57 gives 57.
        fragment.currentChapterId = if (fragment.requestedChapterId <= 0) bookAndExtension.extension.chapterId else fragment.requestedChapterId

        fragment.mBinding.run {
            val url = bookAndExtension.book.cover?.vert ?: ""
            val width = Resources.getSystem().displayMetrics.widthPixels
            val request = GlideApp.with(fragment)
                .asBitmap()
                .load(url)
                .transform(RoundedCorners(4f.dpToPx().toInt()))
                .error(R.drawable.default_cover)
            // 封面宽为屏幕宽度的 40%，高宽比 4:3
            val coverWidth = width * 0.4f
            // On a 1080 px wide screen, the target is 432 by 576 px.
            request.into(CoverBitmapTarget(fragment, coverWidth.toInt(), (coverWidth * 4 / 3).toInt()))

            GlideApp.with(indexBookImage)
                .load(url)
                .error(R.drawable.default_cover)
                .placeholder(R.drawable.place_holder_cover)
                .into(indexBookImage)
        }

        fragment.updateReadProgress(0)
        fragment.startTime = System.currentTimeMillis()

        AnalyticsHelper.trackBookView(
            fragment.bookId.toString(),
            fragment.sourcePage,
            fragment.sourceKey,
            fragment.referrer
        )
    }
}
