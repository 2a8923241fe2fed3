/*
 * Adds spacing around recommended-book cells in the detail grid, picking horizontal insets from
 * each model's realPos in groups of four; every other item gets no offset.
 */
package app.framework.common.ui.bookdetail

import util.convertToInt

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.bookdetail.epoxy_models.DetailRecommendBookItemModel
import com.airbnb.epoxy.EpoxyControllerAdapter

class BookDetailSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        parent.adapter.let {
            // pos is -1 when the view has no adapter position, and such views get no offset.
            if (pos >= 0 && it is EpoxyControllerAdapter) {
                val model = it.getModelAtPosition(pos)
                if (model is DetailRecommendBookItemModel) {
                    // realPos % 4 chooses the column: the outer columns get 20 outside and 2
                    // inside, the inner ones 14 and 8, so each cell's left plus right is 22 before
                    // conversion and cells stay equal width. Example: realPos 6 gives 2, so left 8
                    // and right 14. Every case adds 12 below.
                    when (model.realPos % 4) {
                        0 -> {
                            outRect.set(
                                20.convertToInt(), 0,
                                2.convertToInt(), 12.convertToInt()
                            )
                        }
                        1 -> {
                            outRect.set(
                                14.convertToInt(), 0,
                                8.convertToInt(), 12.convertToInt()
                            )
                        }
                        2 -> {
                            outRect.set(
                                8.convertToInt(), 0,
                                14.convertToInt(), 12.convertToInt()
                            )
                        }
                        3 -> {
                            outRect.set(
                                2.convertToInt(), 0,
                                20.convertToInt(), 12.convertToInt()
                            )
                        }
                    }
                }
            }
        }
    }
}
