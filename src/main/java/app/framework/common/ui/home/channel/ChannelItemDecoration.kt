/*
 * Sets spacing for the channel page's Epoxy list from each model's type. Column items choose their
 * side insets from realPos modulo the column count. Headers and book lists get only a 12 top
 * inset. Every other model, and any child without a position or adapter model, gets zero insets,
 * and no bottom inset is ever set.
 */
package app.framework.common.ui.home.channel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.epoxy_models.BookGridItemModel
import app.framework.common.ui.home.epoxy_models.BookGridSmallItemModel
import app.framework.common.ui.home.epoxy_models.BookListItemModel
import app.framework.common.ui.home.epoxy_models.BookListLiteItemModel
import app.framework.common.ui.home.epoxy_models.HeaderItemModel
import app.framework.common.ui.home.epoxy_models.TopicStreamerItemModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import util.dpToPx
import util.convertToInt

class ChannelItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // Both checks come first, so getModelAtPosition is never called with NO_POSITION or on a
        // non-Epoxy adapter; either case falls through to the empty rect at the end.
        if (adapter is EpoxyControllerAdapter && position != RecyclerView.NO_POSITION) {
            val model: EpoxyModel<*> = adapter.getModelAtPosition(position)
            when (model) {
                is TopicStreamerItemModel -> {
                    when {
                        // An even realPos sits on the left (20 outer, 10 inner) and an odd one on
                        // the right, e.g. realPos 3 gets left 10 and right 20.
                        model.realPos_Int % 2 == 0 -> outRect.set(20.convertToInt(), 16.convertToInt(), 10.convertToInt(), 0)
                        else -> outRect.set(10.convertToInt(), 16.convertToInt(), 20.convertToInt(), 0)
                    }
                }
                is BookListLiteItemModel -> {
                    when {
                        // Each pair splits a 16 gap (8+8) between them and keeps 20 at the outer
                        // edges.
                        model.realPos % 2 == 0 -> {
                            outRect.set(20.convertToInt(), 16.convertToInt(), 8.convertToInt(), 0)
                        }
                        else -> {
                            outRect.set(8.convertToInt(), 16.convertToInt(), 20.convertToInt(), 0)
                        }
                    }
                }
                is HeaderItemModel -> {
                    outRect.set(0, 12.convertToInt(), 0, 0)
                }
                is BookListItemModel -> {
                    outRect.set(0, 12.convertToInt(), 0, 0)
                }
                is BookGridItemModel -> {
                    when {
                        // For example, realPos 4 gives 4 % 3 = 1, the middle column, with 13.33 on
                        // both sides; every column's sides sum to 26.67, so the insets take the
                        // same total from each column.
                        model.realPos % 3 == 0 -> {
                            outRect.set(20.convertToInt(), 12.convertToInt(), 6.6666665f.dpToPx().toInt(), 0)
                        }
                        model.realPos % 3 == 1 -> {
                            outRect.set(13.3333333f.dpToPx().toInt(), 12.convertToInt(), 13.3333333f.dpToPx().toInt(), 0)
                        }
                        else -> {
                            outRect.set(6.6666665f.dpToPx().toInt(), 12.convertToInt(), 20.convertToInt(), 0)
                        }
                    }
                }
                is BookGridSmallItemModel -> {
                    // For example, realPos 6 gives 6 % 4 = 2, the third column, with left 8 and
                    // right 14; each column's sides sum to 22.
                    when (model.realPos % 4) {
                        0 -> {
                            outRect.set(20.convertToInt(), 12.convertToInt(), 2f.dpToPx().toInt(), 0)
                        }
                        1 -> {
                            outRect.set(14f.dpToPx().toInt(), 12.convertToInt(), 8.convertToInt(), 0)
                        }
                        2 -> {
                            outRect.set(8.convertToInt(), 12.convertToInt(), 14f.dpToPx().toInt(), 0)
                        }
                        3 -> {
                            outRect.set(2f.dpToPx().toInt(), 12.convertToInt(), 20.convertToInt(), 0)
                        }
                    }
                }
                else -> {
                    // Every other model gets zero spacing on this page.
                    outRect.setEmpty()
                }
            }
        } else {
            outRect.setEmpty()
        }
    }
}
