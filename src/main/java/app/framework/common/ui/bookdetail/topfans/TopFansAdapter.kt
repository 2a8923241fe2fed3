/*
 * Binds one fan reward entry per row: avatar, name, rank decoration and VIP badge. Every branch
 * sets each view's visibility explicitly, so a recycled row never keeps the state of the entry it
 * showed before.
 */
package app.framework.common.ui.bookdetail.topfans

import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import imageloader.GlideApp
import app.model.BookReward

class TopFansAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_fan_ranks) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as BookReward
        // The user avatar falls back to the same default image both while loading and on error.
        GlideApp.with(mContext).load(item.avatarUrl)
            .apply(RequestOptions().placeholder(R.drawable.img_user).error(R.drawable.img_user))
            .into(holder.getView<ImageView>(R.id.fan_user_head))
        holder.setText(R.id.fan_user_name, item.name)
        // These calls set the first-pass visibility, which the branches below then set again.
        holder.setVisible(R.id.fan_user_rank, item.ranking < 4)
        holder.setVisible(R.id.fan_user_rank_num, item.ranking > 3)
        // Any ranking below 4, not just 1 to 3, takes this branch. The when blocks send every
        // value other than 1 or 2 to the third-place images, so ranking 0 gets them too.
        if (item.ranking < 4) {
            holder.setVisible(R.id.fan_user_avatar, true)
            holder.setVisible(R.id.fan_user_rank_num, false)
            holder.setVisible(R.id.fan_user_rank, true)
            holder.setImageResource(R.id.fan_user_avatar, when (item.ranking) {
                1 -> R.drawable.head_fan_rank_one
                2 -> R.drawable.head_fan_rank_two
                else -> R.drawable.head_fan_rank_three
            })
            holder.setImageResource(R.id.fan_user_rank, when (item.ranking) {
                1 -> R.drawable.icon_fan_rank_one
                2 -> R.drawable.icon_fan_rank_two
                else -> R.drawable.icon_fan_rank_three
            })
        } else {
            holder.setVisible(R.id.fan_user_avatar, false)
            holder.setVisible(R.id.fan_user_rank_num, true)
            holder.setVisible(R.id.fan_user_rank, false)
            // Pads to at least two digits in the default locale: 7 becomes "07", 12 stays "12" and
            // 123 stays "123".
            val rankNum = String.format("%02d", item.ranking)
            holder.setText(R.id.fan_user_rank_num, rankNum)
        }
        // The badge shows only when the level is 3 and the type is 2 or 4. Every other combination
        // hides it.
        if (item.userVipLevel == 3) {
            when (item.userVipType) {
                2 -> {
                    holder.setVisible(R.id.fan_user_level, true)
                        .setImageResource(R.id.fan_user_level, R.drawable.icon_user_level_month)
                }

                4 -> {
                    holder.setVisible(R.id.fan_user_level, true)
                        .setImageResource(R.id.fan_user_level, R.drawable.ic_vip_inactive)
                }

                else -> {
                    holder.setVisible(R.id.fan_user_level, false)
                }
            }
        } else {
            holder.setVisible(R.id.fan_user_level, false)
        }
    }
}
