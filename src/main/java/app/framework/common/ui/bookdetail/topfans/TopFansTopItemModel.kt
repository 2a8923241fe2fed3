/*
 * Shows up to three top fans from topList in fixed avatar and name slots, then sets which of the
 * second and third reward views are visible. Entry index 0, 1 and 2 fill slots 1, 2 and 3, and any
 * later entries are ignored. Glide loads each avatar and shows the user drawable while loading and
 * when loading fails.
 */
package app.framework.common.ui.bookdetail.topfans

import imageloader.GlideApp

import com.bumptech.glide.request.RequestOptions

import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.noveldawn.app.R
import app.ui.binding.FansRankItemBinding
import app.model.BookReward

abstract class TopFansTopItemModel : ViewBindingEpoxyModelWithHolder<FansRankItemBinding>() {
    /**
     * Must be set before bind runs, because reading an unset lateinit throws. Its setter is
     * exposed to Java as assignTopList.
     */
    @EpoxyAttribute
    @set:JvmName("assignTopList")
    lateinit var topList: List<BookReward>

    override fun FansRankItemBinding.bind() {
        // Slots past the end of the list are not written and keep their earlier avatar and name.
        // For example, size 1 writes only slot 1, and the visibility block below then hides slots
        // 2 and 3.
        topList.forEachIndexed { index, bookReward ->
            when (index) {
                0 -> {
                    GlideApp.with(head1).load(bookReward.avatarUrl)
                        .apply(RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user))
                        .into(head1)
                    fansName1.text = bookReward.name
                }
                1 -> {
                    GlideApp.with(head2).load(bookReward.avatarUrl)
                        .apply(RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user))
                        .into(head2)
                    fansName2.text = bookReward.name
                }
                2 -> {
                    GlideApp.with(head3).load(bookReward.avatarUrl)
                        .apply(RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user))
                        .into(head3)
                    fansName3.text = bookReward.name
                }
            }
        }
        // Size 2 shows slot 2 only and size 3 or more shows slots 2 and 3. Any other size, including
        // 0 or 1, hides both. Slot 1 is never hidden here.
        when (topList.size.coerceAtMost(3)) {
            2 -> {
                reward2.visibility = View.VISIBLE
                reward3.visibility = View.GONE
            }
            3 -> {
                reward2.visibility = View.VISIBLE
                reward3.visibility = View.VISIBLE
            }
            else -> {
                reward2.visibility = View.GONE
                reward3.visibility = View.GONE
            }
        }
    }
}
