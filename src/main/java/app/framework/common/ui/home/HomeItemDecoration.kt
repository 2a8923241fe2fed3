/*
 * Sets the spacing around each item in the home list. It looks up the Epoxy model at the child's
 * adapter position and picks insets by the model's type. Multi-column items take their left and
 * right insets from realPos modulo the column count. Full-width items get only a top inset, and no
 * bottom inset is ever set.
 */
package app.framework.common.ui.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.epoxy_models.BookGridItemModel
import app.framework.common.ui.home.epoxy_models.BookGridSmallItemModel
import app.framework.common.ui.home.epoxy_models.BookListItemModel
import app.framework.common.ui.home.epoxy_models.BookListLiteItemModel
import app.framework.common.ui.home.epoxy_models.HeaderItemModel
import app.framework.common.ui.home.epoxy_models.HomeBannerItemWithoutTextModel
import app.framework.common.ui.home.epoxy_models.TitleItemModel
import app.framework.common.ui.home.epoxy_models.TitleLikeItem_
import app.framework.common.ui.home.epoxy_models.TopicStreamerItemModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import util.dpToPx
import util.convertToInt

class HomeItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A child that is being removed or is not yet bound has NO_POSITION; it gets no offsets
        // instead of a model lookup with -1.
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }
        val adapter = parent.adapter
        // Offsets depend on the model type, so only an Epoxy controller adapter can be inspected;
        // any other adapter gives zero insets.
        if (adapter is EpoxyControllerAdapter) {
            val model: EpoxyModel<*> = adapter.getModelAtPosition(position)
            when (model) {
                is TopicStreamerItemModel -> {
                    when {
                        // Two columns: an even realPos gets 20 outside and 10 inside, an odd one
                        // the mirror, so each item's sides sum to 30 and the shared gap is
                        // 10+10=20, matching the outer edges.
                        model.realPos_Int % 2 == 0 -> outRect.set(20.convertToInt(), 16.convertToInt(), 10.convertToInt(), 0)
                        else -> outRect.set(10.convertToInt(), 16.convertToInt(), 20.convertToInt(), 0)
                    }
                }
                is BookListLiteItemModel -> {
                    when {
                        // Two columns with an 8+8=16 middle gap and 20 at the outer edges.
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
                        // Three columns: every column's sides sum to 26.67 (20+6.67, 13.33+13.33,
                        // 6.67+20) and each inner gap is 6.67+13.33=20; the fractional values go
                        // through dpToPx and are truncated by toInt.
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
                    // Four columns: each column's sides sum to 22 (20+2, 14+8, 8+14, 2+20) and
                    // every inner gap is 16 (2+14, 8+8, 14+2).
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
                is HomeBannerItemWithoutTextModel -> {
                    outRect.set(0.convertToInt(), 12.convertToInt(), 0.convertToInt(), 0)
                }
                is TitleItemModel -> {
                    outRect.set(0.convertToInt(), 12.convertToInt(), 0.convertToInt(), 0)
                }
                is TitleLikeItem_ -> {
                    outRect.set(0.convertToInt(), 12.convertToInt(), 0.convertToInt(), 0)
                }
                else -> {
                    // Any model type not listed here gets no spacing.
                    outRect.setEmpty()
                }
            }
        } else {
            outRect.setEmpty()
        }
    }
}
