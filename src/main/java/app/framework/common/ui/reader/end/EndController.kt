/*
 * Builds the end-of-book screen as Epoxy models from data that is pushed in through setters. Each
 * setter stores its data and asks for a rebuild, but only after a Book has been set, because
 * buildModels draws nothing without one. Models are added in screen order: status, coupon, gift
 * share, the recommendation title with a horizontal carousel, then the end-page book. Every tap
 * goes to one optional listener with a type code and an optional extra and value.
 */
package app.framework.common.ui.reader.end

import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.model_helpers.carouselNoSnapBuilder
import app.framework.common.ui.reader.end.epoxy_model.EndBookCouponItem_
import app.framework.common.ui.reader.end.epoxy_model.EndBookGiftShareItem_
import app.framework.common.ui.reader.end.epoxy_model.EndBookRecommendItem_
import app.framework.common.ui.reader.end.epoxy_model.EndBookRecommendTopItem_
import app.framework.common.ui.reader.end.epoxy_model.EndBookStatusItemModel
import app.framework.common.ui.reader.end.epoxy_model.EndBookTitleItem_

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GroupModel_

import com.noveldawn.app.R

import app.model.Book
import app.model.DedicatedData
import app.model.EndPageBook
import app.model.LastPageBookInfo

class EndController : EpoxyController() {

    private var book: Book? = null
    private var dedicatedData: DedicatedData? = null
    private var endPageBook: EndPageBook? = null
    private var lastPageBookInfo: LastPageBookInfo? = null
    private var recommends: List<EndPageBook>? = null
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null


    override fun buildModels() {
        // Data set before setBook is kept and shows up on the first build after it.
        val book = this.book ?: return
        lastPageBookInfo?.let { lastPageBookInfo ->
            EndBookStatusItemModel().apply {
                withStatusItemId()
                setLastPageBookInfo(lastPageBookInfo)
                setBook(book)
                setListener {
                    // Reads the field at click time rather than the captured value, so after
                    // updateFollow the click passes the copy with the new follow status.
                    onItemClick(21, this@EndController.lastPageBookInfo)
                }
            }.addTo(this)
        }
        dedicatedData?.let { dedicatedData ->
            EndBookCouponItem_().apply {
                withDefaultId()
                dedicatedData(dedicatedData)
                clickListener { onItemClick(22, dedicatedData, "claim") }
            }.addTo(this)
        }
        EndBookGiftShareItem_().apply {
            withDefaultId()
            // The share listener's value is forwarded as the item type, with no extra or value.
            shareListener { onItemClick(it) }
        }.addTo(this)

        // An empty list still adds the title and an empty carousel.
        recommends?.let { recommends ->
            EndBookTitleItem_().apply {
                this.withTitleItemId()
            }.addTo(this)
            val nestedGroup = GroupModel_().apply {
                id("nestedScrollableGroup endBook")
                layout(R.layout.nested_scroll_host_group)
            }
            nestedGroup.carouselNoSnapBuilder {
                id("carouselNoSnap")
                paddingDp(0)
                itemDecoration(CarouselItemDecoration())
                recommends.forEachIndexed { index, recommend ->
                    EndBookRecommendTopItem_().apply {
                        // Adding the index keeps the ids distinct when the same bookId appears
                        // twice in the list.
                        this.withId("endBookRecommendTopItem ${recommend.bookId} $index")
                        this.setEndPageBook(recommend)
                        // Sends type 1 with the tapped book and its position as a string; for
                        // example, the third item sends "2".
                        setListener { this@EndController.onItemClick(1, recommend, "$index") }
                    }.also { itemClick ->
                        this.add(itemClick)
                    }
                }
            }
            nestedGroup.addTo(this)
        }
        endPageBook?.let { book ->
            EndBookRecommendItem_().apply {
                withDefaultId()
                book(book)
            }.addTo(this)
        }

    }

    /**
     * Both of these stay null until setEndPageBook has been called.
     */
    val continueChapterId: Int? get() = endPageBook?.continueChapterId
    val endPageBookId: Int? get() = endPageBook?.bookId

    /**
     * Marks the coupon data as dirty and rebuilds; if there is no coupon data, it only rebuilds.
     */
    fun prizeSuccess() {
        dedicatedData?.apply {
            this.dirty = true
        }
        requestModelBuild()
    }

    fun setBook(book: Book) {
        this.book = book
        requestModelBuild()
    }

    fun setDedicatedData(dedicatedData: DedicatedData) {
        this.dedicatedData = dedicatedData
        // Without a book, a rebuild would draw nothing, so only the value is stored.
        book ?: return
        requestModelBuild()
    }

    fun setEndPageBook(endPageBook: EndPageBook) {
        this.endPageBook = endPageBook
        book ?: return
        requestModelBuild()
    }

    fun setLastPageBookInfo(lastPageBookInfo: LastPageBookInfo) {
        this.lastPageBookInfo = lastPageBookInfo
        book ?: return
        requestModelBuild()
    }

    fun setRecommend(recommends: List<EndPageBook>) {
        this.recommends = recommends
        book ?: return
        requestModelBuild()
    }

    fun updateFollow(following: Int) {
        // Replaces the info with a copy that has the new followStatus; if there is no info yet, it
        // stays null and the rebuild changes nothing.
        lastPageBookInfo = lastPageBookInfo?.copy(followStatus = following)
        requestModelBuild()
    }

    fun getRecommend(): List<EndPageBook>? = recommends

    /**
     * Clicks are dropped while no listener is set.
     */
    private fun onItemClick(itemType: Int, extra: Any? = null, value: String? = null) {
        epoxyOnItemClickListener?.onClick(itemType, extra, value)
    }

    /**
     * Passing null clears the listener.
     */
    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = listener
    }

}
