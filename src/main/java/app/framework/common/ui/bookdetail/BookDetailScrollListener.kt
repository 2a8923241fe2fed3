/*
 * Drives the detail toolbar from scroll position: it keeps a running vertical offset in the
 * fragment's lastCount and fades the two cover backgrounds out over the first 40 converted units.
 * Past that point it hides them and swaps the share, report and back icons from white to dark
 * variants. The title shows the book name once the first list item has scrolled out.
 */
package app.framework.common.ui.bookdetail

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtil
import com.noveldawn.app.R
import app.support.AppHelper

class BookDetailScrollListener(
    val fragment: BookDetailFragment,
    val layoutManager: GridLayoutManager
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // lastCount is the sum of every dy since it was last reset, so it matches the true offset
        // only if every scroll reaches this listener.
        fragment.lastCount += dy
        // Alpha falls linearly with the offset, capped at the threshold. Example: if both
        // conversions of 40 give 120 px, an offset of 60 gives 1 - 60/120 = 0.5, and 200 gives 0.
        fragment.mBinding.ivBg.alpha =
            1 - Math.min(AppHelper.convertToInt(40), fragment.lastCount)
                .toFloat() / DensityUtil.dpToPx(40f)
        fragment.mBinding.ivCoverBg.alpha =
            1 - Math.min(AppHelper.convertToInt(40), fragment.lastCount).toFloat() / DensityUtil.dpToPx(40f)
        if (fragment.lastCount > AppHelper.convertToInt(40)) {
            fragment.mBinding.ivBg.visibility =
                View.GONE
            fragment.mBinding.ivCoverBg.visibility =
                View.GONE
            fragment.mBinding.bookDetailShare.setImageResource(R.drawable.ic_share)
            fragment.mBinding.bookDetailReport.setImageResource(R.drawable.ic_bookdetail_report)
            fragment.mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        } else {
            fragment.mBinding.ivBg.visibility =
                View.VISIBLE
            fragment.mBinding.ivCoverBg.visibility =
                View.VISIBLE
            fragment.mBinding.bookDetailShare.setImageResource(R.drawable.ic_share_white)
            fragment.mBinding.bookDetailReport.setImageResource(R.drawable.ic_bookdetail_report_white)
            fragment.mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_white)
        }
        if (layoutManager.findFirstVisibleItemPosition() != 0) {
            fragment.mBinding.toolbar.title = fragment.book?.name ?: ""
        } else {
            fragment.mBinding.toolbar.title = ""
        }
    }
}
