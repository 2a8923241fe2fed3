package app.framework.common.ui.ranking.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.model.RankingTitle
import app.ui.binding.RankingSelectBinding
import com.noveldawn.app.R

/**
 * The ranking list's title row, built in code for BookRankingTitleItemModel: the tab's title and,
 * when the tab has several rankings, the chosen one, whose tap reaches listener with the tapped view.
 */
class BookRankingTitleItem(context: Context) : FrameLayout(context) {
    @JvmField var rankingTitle: RankingTitle? = null
    var listener: ((View) -> Unit)? = null

    private val binding = RankingSelectBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.ranking_select, this, false).also(::addView)
    )

    fun bindView() {
        val title = rankingTitle ?: RankingTitle()
        binding.rankingSelectTitle.text = title.leftTitle
        binding.rankingRightSelect.text = title.rightTitle
        val choosable = title.rightTitle.isNotEmpty()
        binding.rankingRightSelect.isVisible = choosable
        binding.rankingRightSelectIc.isVisible = choosable
        binding.rankingRightSelect.setOnClickListener { listener?.invoke(it) }
    }

    companion object {
        /** A tap on the ranking selector, as ActivityCenterClickListener (id 14) hands it on. */
        fun onClick(item: BookRankingTitleItem, view: View) {
            item.listener?.invoke(view)
        }
    }
}
