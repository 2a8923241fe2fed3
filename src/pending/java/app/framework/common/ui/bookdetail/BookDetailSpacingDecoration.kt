package app.framework.common.ui.bookdetail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.bookdetail.epoxy_models.DetailRecommendBookItemModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import app.support.AppHelper

/**
 * Spaces recommended books in four columns picked by realPos % 4. Edges get 20 and inner sides
 * 14/8/8/14/2, so every column takes 22 in total and each gap is 16. For example, 2+14 between
 * columns 0 and 1 and 8+8 between 1 and 2.
 */
class BookDetailSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        parent.adapter.let {
            // Negative positions and other adapters get no offset.
            if (pos >= 0 && it is EpoxyControllerAdapter) {
                val model = it.getModelAtPosition(pos)
                // Other models keep outRect untouched. Every recommended cell gets a bottom gap of
                // 12.
                if (model is DetailRecommendBookItemModel) {
                    when (model.realPos % 4) {
                        0 -> {
                            outRect.set(
                                AppHelper.convertToInt(20), 0,
                                AppHelper.convertToInt(2), AppHelper.convertToInt(12)
                            )
                        }
                        1 -> {
                            outRect.set(
                                AppHelper.convertToInt(14), 0,
                                AppHelper.convertToInt(8), AppHelper.convertToInt(12)
                            )
                        }
                        2 -> {
                            outRect.set(
                                AppHelper.convertToInt(8), 0,
                                AppHelper.convertToInt(14), AppHelper.convertToInt(12)
                            )
                        }
                        3 -> {
                            outRect.set(
                                AppHelper.convertToInt(2), 0,
                                AppHelper.convertToInt(20), AppHelper.convertToInt(12)
                            )
                        }
                    }
                }
            }
        }
    }
}
