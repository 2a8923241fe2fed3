/*
 * Sets the spacing around each item of an Epoxy-driven RecyclerView, choosing left, top and right
 * offsets by the type of model bound at that position. For models laid out in columns, the model's
 * realPos modulo the column count picks the column. Outer columns get a wide outer edge, and inner
 * edges are split so every column gives up the same total width. Bottom is 0 in every branch, and
 * unknown models or unresolved positions get no offset at all.
 */
package app.framework.common.ui.home.recommend

import util.convertToInt

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.epoxy_models.BookGridItemModel
import app.framework.common.ui.home.epoxy_models.BookGridSmallItemModel
import app.framework.common.ui.home.epoxy_models.BookListItemModel
import app.framework.common.ui.home.epoxy_models.BookListLiteItemModel
import app.framework.common.ui.home.epoxy_models.HeaderItemModel
import app.framework.common.ui.home.epoxy_models.TopicStreamerItemModel
import util.DensityUtil
import com.airbnb.epoxy.EpoxyControllerAdapter

class RecommendSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Returns NO_POSITION for a view whose adapter position can't be resolved, such as one
        // being removed, which the guard below filters out.
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (adapter is EpoxyControllerAdapter && position != RecyclerView.NO_POSITION) {
            val model = adapter.getModelAtPosition(position)
            // Columns come from the model's own realPos, not from the adapter position, so items
            // placed ahead in the adapter (headers, for instance) don't shift the column pattern.
            when(model) {
                is BookListLiteItemModel -> {
                    // Two columns: the values passed are 20+8 for the left item and 8+20 for the
                    // right, 28 each, with 8+8 = 16 between them.
                    if (model.realPos % 2 == 0) {
                        outRect.set(20.convertToInt(), 16.convertToInt(), 8.convertToInt(), 0)
                    } else {
                        outRect.set(8.convertToInt(), 16.convertToInt(), 20.convertToInt(), 0)
                    }
                }
                is BookListItemModel -> {
                    outRect.set(0, 12.convertToInt(), 0, 0)
                }
                is BookGridItemModel -> {
                    //C1,C2,R
                    if (model.realPos % 3 == 0) {
                        outRect.set(20.convertToInt(), 12.convertToInt(), DensityUtil.dpToPx(20f / 3).toInt(), 0)
                    } else if (model.realPos % 3 == 1) {
                        outRect.set(DensityUtil.dpToPx(40f / 3).toInt(), 12.convertToInt(), DensityUtil.dpToPx(40f / 3).toInt(), 0)
                    } else {
                        outRect.set(DensityUtil.dpToPx(20f / 3).toInt(), 12.convertToInt(), 20.convertToInt(), 0)
                    }
                }
                is BookGridSmallItemModel -> {
                    //C1,C2,C3,R
                    when(model.realPos % 4) {
                        0 -> {
                            outRect.set(20.convertToInt(), 12.convertToInt(), DensityUtil.dpToPx(2f).toInt(), 0)
                        }
                        1 -> {
                            outRect.set(DensityUtil.dpToPx(14f).toInt(), 12.convertToInt(), 8.convertToInt(), 0)
                        }
                        2 -> {
                            outRect.set(8.convertToInt(), 12.convertToInt(), DensityUtil.dpToPx(14f).toInt(), 0)
                        }
                        3 -> {
                            outRect.set(DensityUtil.dpToPx(2f).toInt(), 12.convertToInt(), 20.convertToInt(), 0)
                        }
                    }
                }
                is HeaderItemModel -> {
                    outRect.set(0, 12.convertToInt(), 0, 0)
                }
                is TopicStreamerItemModel -> {
                    // This model's column comes from realPos_Int: 20+10 for the left item and
                    // 10+20 for the right, with 10+10 = 20 between them.
                    if (model.realPos_Int % 2 == 0) {
                        outRect.set(20.convertToInt(), 16.convertToInt(), 10.convertToInt(), 0)
                    } else {
                        outRect.set(10.convertToInt(), 16.convertToInt(), 20.convertToInt(), 0)
                    }
                }
                else -> {
                    // Any other model type sits flush, with all four offsets 0.
                    outRect.setEmpty()
                }
            }

        } else {
            // Without an Epoxy adapter or an adapter position no model can be looked up, so no offsets apply.
            outRect.setEmpty()
        }
    }
}
