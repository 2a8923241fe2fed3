/*
 * Sets each Epoxy item's margins by model type. Full-width items get only a top gap, while column
 * items get left and right insets chosen from their realPos so that every column loses the same
 * width. The bottom offset is always 0, and unknown models or non-Epoxy adapters get no offset.
 * Values go through dpToPx, so they are density-scaled pixels.
 */
package app.framework.common.ui.exclusive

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
import util.DensityUtil
import util.dpToPx as convertToInt

class ExclusiveItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // getChildAdapterPosition returns -1 (NO_POSITION) for a view that is not bound to an
        // adapter position. That case, and any adapter that is not an EpoxyControllerAdapter, gets
        // no offsets.
        val position = parent.getChildAdapterPosition(view)
        if (parent.adapter !is EpoxyControllerAdapter || position < 0) {
            outRect.setEmpty()
            return
        }

        val adapter = parent.adapter as EpoxyControllerAdapter
        val model = adapter.getModelAtPosition(position)

        // Two columns chosen by realPos_Int parity: even items get 20dp left and 10dp right, odd
        // items the mirror. Both therefore lose 30dp, and the gap between neighbours is 20dp.
        if (model is TopicStreamerItemModel) {
            if (model.realPos_Int % 2 == 0) {
                outRect.set(
                    convertToInt(20),
                    convertToInt(16),
                    convertToInt(10),
                    0
                )
            } else {
                outRect.set(
                    convertToInt(10),
                    convertToInt(16),
                    convertToInt(20),
                    0
                )
            }
        } else if (model is BookListLiteItemModel) {
            // Same two-column scheme with 20dp outer and 8dp inner sides: each item loses 28dp and
            // neighbours sit 16dp apart.
            if (model.realPos % 2 == 0) {
                outRect.set(
                    convertToInt(20),
                    convertToInt(16),
                    convertToInt(8),
                    0
                )
            } else {
                outRect.set(
                    convertToInt(8),
                    convertToInt(16),
                    convertToInt(20),
                    0
                )
            }
        } else if (
            model is HeaderItemModel
        ) {
            // Full-width rows get only a 12dp top gap; the list, banner and title cases below set
            // the same offsets.
            outRect.set(
                0,
                convertToInt(12),
                0,
                0
            )
        } else if (
            model is BookListItemModel
        ) {
            outRect.set(
                0,
                convertToInt(12),
                0,
                0
            )
        } else if (
            model is BookGridItemModel
        ) {
            // Three columns by realPos % 3. Left, middle and right each lose 26.67dp (20 + 6.67,
            // 13.33 + 13.33, 6.67 + 20), and each inner gap is 20dp. toInt truncates the scaled
            // fractions. A negative realPos gives a negative remainder and falls to the
            // right-column case.
            when (model.realPos % 3) {
                0 -> {
                    outRect.set(
                        convertToInt(20),
                        convertToInt(12),
                        DensityUtil.dpToPx(6.666666666f).toInt(),
                        0
                    )
                }
                1 -> {
                    outRect.set(
                        DensityUtil.dpToPx(13.3333333333f).toInt(),
                        convertToInt(12),
                        DensityUtil.dpToPx(13.333333333f).toInt(),
                        0
                    )
                }
                else -> {
                    outRect.set(
                        DensityUtil.dpToPx(6.666666666666f).toInt(),
                        convertToInt(12),
                        convertToInt(20),
                        0
                    )
                }
            }
        } else if (
            model is BookGridSmallItemModel
        ) {
            // Four columns by realPos % 4. Each item loses 22dp (20+2, 14+8, 8+14, 2+20), and
            // every inner gap is 16dp. A negative realPos matches no branch, and this method then
            // leaves outRect unchanged.
            when (model.realPos % 4) {
                0 -> {
                    outRect.set(
                        convertToInt(20),
                        convertToInt(12),
                        DensityUtil.dpToPx(2f).toInt(),
                        0
                    )
                }
                1 -> {
                    outRect.set(
                        DensityUtil.dpToPx(14f).toInt(),
                        convertToInt(12),
                        convertToInt(8),
                        0
                    )
                }
                2 -> {
                    outRect.set(
                        convertToInt(8),
                        convertToInt(12),
                        DensityUtil.dpToPx(14f).toInt(),
                        0
                    )
                }
                3 -> {
                    outRect.set(
                        DensityUtil.dpToPx(2f).toInt(),
                        convertToInt(12),
                        convertToInt(20),
                        0
                    )
                }
            }
        } else if (
            model is HomeBannerItemWithoutTextModel
        ) {
            outRect.set(
                convertToInt(0),
                convertToInt(12),
                convertToInt(0),
                0
            )
        } else if (
            model is TitleItemModel
        ) {
            outRect.set(
                convertToInt(0),
                convertToInt(12),
                convertToInt(0),
                0
            )
        } else if (
            model is TitleLikeItem_
        ) {
            outRect.set(
                convertToInt(0),
                convertToInt(12),
                convertToInt(0),
                0
            )
        } else {
            outRect.setEmpty()
        }
    }
}
