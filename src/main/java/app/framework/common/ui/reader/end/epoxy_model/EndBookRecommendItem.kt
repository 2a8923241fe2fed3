/*
 * Binds one recommended book row with its name, subclass, star rating and vertical cover. When the
 * book has chapters, it also shows the first chapter's title and content as a preview.
 */
package app.framework.common.ui.reader.end.epoxy_model

import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.RecommendBookBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.noveldawn.app.R
import imageloader.GlideApp
import app.model.EndPageBook
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

@EpoxyModelClass
abstract class EndBookRecommendItem : ViewBindingEpoxyModelWithHolder<RecommendBookBinding>() {
    @EpoxyAttribute
    lateinit var book: EndPageBook

    override fun RecommendBookBinding.bind() {
        name.text = book.name
        // The view's tag holds the book id, next to the displayed name.
        name.tag = book.bookId
        category.text = book.subclassName
        rating.rating = book.score
        GlideApp.with(cover)
            .load(book.cover?.vert ?: "")
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(cover)
        // With no chapters, the whole preview block is hidden, and no title or content is set.
        if (book.chapters.isNotEmpty()) {
            chapterLayout.visibility = View.VISIBLE
            chapterTitle.text = book.chapters[0].title
            if (book.chapters[0].content.isNotEmpty()) {
                chapterContent.text = book.chapters[0].content
                // Text language follows the book's section
                chapterContent.lang = when (book.sectionId) {
                    // For any sectionId not listed, such as 3, the language is set to an empty
                    // string.
                    1, 2 -> "zh"
                    9 -> "es"
                    7 -> "en"
                    21 -> "ru"
                    17 -> "th"
                    else -> ""
                }
            } else {
                // The text is cleared explicitly, so a recycled row does not keep the content of a
                // book it showed before.
                chapterContent.text = ""
            }
        } else {
            chapterLayout.visibility = View.GONE
        }
    }
}
