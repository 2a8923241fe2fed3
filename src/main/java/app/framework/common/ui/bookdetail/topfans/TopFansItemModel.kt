/*
 * Epoxy model that binds one BookReward into a fan row: the avatar is loaded through Glide with
 * img_user as both placeholder and error image, followed by the name, a rank decoration and an
 * optional VIP badge. Rankings up to 3 show a medal frame and a rank icon, while rankings of 4 and
 * above show a zero-padded number instead.
 */
package app.framework.common.ui.bookdetail.topfans

import imageloader.GlideApp

import com.bumptech.glide.request.RequestOptions

import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.noveldawn.app.R
import app.ui.binding.FanUserItemBinding
import app.model.BookReward

abstract class TopFansItemModel : ViewBindingEpoxyModelWithHolder<FanUserItemBinding>() {

    /**
     * Must be assigned before bind runs, or lateinit access throws.
     */
    @EpoxyAttribute
    @set:JvmName("assignBookReward")
    lateinit var bookReward: BookReward

    final override fun FanUserItemBinding.bind() {
        GlideApp.with(userHeadImage)
            .load(bookReward.avatarUrl)
            .apply(RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user))
            .into(userHeadImage)

        userNameText.setText(bookReward.name)
        // Any ranking of 3 or below counts as top three, so a ranking of 0 or less also takes this
        // branch and gets the rank-three images from the else arms.
        avatarImage.visibility =
            if (bookReward.ranking > 3) View.INVISIBLE else View.VISIBLE
        userRankImage.visibility =
            if (bookReward.ranking > 3) View.INVISIBLE else View.VISIBLE
        userRankNumText.visibility =
            if (bookReward.ranking < 4) View.INVISIBLE else View.VISIBLE
        if (bookReward.ranking < 4) {
            avatarImage.setImageResource(
                when(bookReward.ranking) {
                    1 -> R.drawable.head_fan_rank_one
                    2 -> R.drawable.head_fan_rank_two
                    else -> R.drawable.head_fan_rank_three
                }
            )
            userRankImage.setImageResource(
                when(bookReward.ranking) {
                    1 -> R.drawable.icon_fan_rank_one
                    2 -> R.drawable.icon_fan_rank_two
                    else -> R.drawable.icon_fan_rank_three
                }
            )
        } else {
            // "%02d" pads single digits, so ranking 7 shows "07" and ranking 12 shows "12".
            userRankNumText.setText(String.format("%02d", bookReward.ranking))
        }

        // The badge is shown only when userVipLevel is 3 and userVipType is 2 or 4. Every other
        // case sets it to GONE, so a recycled row never keeps a badge from an earlier item.
        if (bookReward.userVipLevel == 3){
            when(bookReward.userVipType){
                2->{
                    userLevelImage.visibility = View.VISIBLE
                    userLevelImage.setImageResource(R.drawable.icon_user_level_month)
                }
                4->{
                    userLevelImage.visibility = View.VISIBLE
                    userLevelImage.setImageResource(R.drawable.ic_vip_inactive)
                }
                else->{
                    userLevelImage.visibility = View.GONE
                }
            }
        }else{
            userLevelImage.visibility = View.GONE
        }
    }
}
