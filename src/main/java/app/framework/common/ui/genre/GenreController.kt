/*
 * Builds the models for the genre grid from a NewGenreList. Each group gets one full-width title
 * model, followed by one half-width model for each of its items, to fit a two-span grid. While
 * buildModels walks the groups, it keeps a running adapter position and records it in two maps.
 * Callers can then turn a group index into its title's position, or any position back into its
 * group. Item clicks are passed to the listener set by setOnGenreItemClickedListener.
 */
package app.framework.common.ui.genre

import util.convertToInt

import app.framework.common.ui.genre.epoxy_models.genreItem
import app.framework.common.ui.genre.epoxy_models.genreTitleItem
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import app.model.NewGenreItem
import app.model.NewGenreList

class GenreController : TypedEpoxyController<NewGenreList>() {
    companion object {
        const val TAG = "DiscountController"

        /** defaultSpanSize's value (a title takes the full row), as the R8-merged SwitchFunction reads it. */
        @JvmStatic
        fun spanSize(totalSpanCount: Int, position: Int, itemCount: Int) = 2

        /** spanSize2's value (a genre item takes one of the two spans), for the R8-merged span callback. */
        @JvmStatic
        fun spanSize2(totalSpanCount: Int, position: Int, itemCount: Int) = 1
    }
    private var bookItemClickedListener: ((NewGenreItem) -> Unit)? = null
    private val defaultSpanSize = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 2 }
    private val spanSize2 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 1 }

    // group index -> adapter position of its title
    val topMap: MutableMap<Int, Int> = LinkedHashMap()
    // adapter position -> group index
    val topMap2: MutableMap<Int, Int> = LinkedHashMap()

    override fun buildModels(data: NewGenreList) {
        // Counts models in the order they are added, so it equals each model's adapter position.
        // For example, a first group with three items puts its title at 0 and its items at 1 to 3,
        // and the next title lands at 4, which gives topMap {0=0, 1=4}.
        var realPos = 0

        for ((index, genreInfo) in data.list.withIndex()) {
            topMap.put(index, realPos)
            topMap2.put(realPos, index)
            genreTitleItem {
                id("genreTitleItem ${genreInfo.title} $index")
                group(genreInfo)
                // The first title gets a top margin from 12 and every later title from 32, each
                // passed through convertToInt.
                marginTop(
                    if (index == 0) {
                        12.convertToInt()
                    } else {
                        32.convertToInt()
                    }
                )
                spanSizeOverride(defaultSpanSize)
            }
            realPos++


            for ((index2, item) in genreInfo.item.withIndex()) {
                // Each item position points back to the same group index as its title.
                topMap2.put(realPos, index)
                genreItem {
                    id("genreItem ${genreInfo.title} ${genreInfo.item.size} ${item.group_id} $index")
                    genre(item)

                    realPos(index2)
                    // If no listener has been set, clicks are dropped.
                    listener { newGenreItem ->
                        bookItemClickedListener?.invoke(newGenreItem)
                    }
                    // This increment runs inside the builder lambda, once per item model.
                    realPos++
                    spanSizeOverride(spanSize2)
                }


            }


        }
    }

    fun setOnGenreItemClickedListener(bookItemClickedListener: ((NewGenreItem) -> Unit)?) {
        this.bookItemClickedListener = bookItemClickedListener
    }
}
