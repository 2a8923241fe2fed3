package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.model.RewardTopThree
import app.ui.binding.BookDetailFansBinding
import com.noveldawn.app.R
import imageloader.GlideApp

/** The book's top three fans and the gift count; a tap opens the fans list. */
class DetailTopFansItem(context: Context) : FrameLayout(context) {
    private val binding: BookDetailFansBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.book_detail_fans, this, false)
        addView(view)
        BookDetailFansBinding.bind(view)
    }

    @JvmField
    var rewardTopThree: RewardTopThree? = null

    var listenerLookTopFans: (() -> Unit)? = null

    fun afterPropsSet() {
        val reward = rewardTopThree ?: return
        binding.sendNum.text = reward.fuzzyRewardNum
        listOf(binding.head1, binding.head2, binding.head3).forEachIndexed { index, head ->
            val fan = reward.list.getOrNull(index)
            head.visibility = if (fan == null) GONE else VISIBLE
            if (fan != null) GlideApp.with(head).load(fan.avatarUrl).into(head)
        }
        setOnClickListener { listenerLookTopFans?.invoke() }
    }

    companion object {
        /** Read by the shared click dispatcher before it runs; it holds nothing. */
        const val DEFAULT_VALUE = 0
    }
}
