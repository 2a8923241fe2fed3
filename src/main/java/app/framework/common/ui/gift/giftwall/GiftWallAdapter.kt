/*
 * Binds each BookReward on the gift wall list to one row showing the giver's avatar, name, reward
 * time and a rich-text gift description. Rows come from the layout given to BaseQuickAdapter, and
 * convert fills every view each time a row is shown.
 */
package app.framework.common.ui.gift.giftwall

import com.bumptech.glide.request.RequestOptions

import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView


import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R

import group.deny.app.util.RichTextParser

import imageloader.GlideApp

import app.model.BookReward

import timeutil.getGMT8Time

class GiftWallAdapter :
    BaseQuickAdapter<BookReward, BaseViewHolder>(R.layout.item_giftwall_detail) {
    override fun convert(holder: BaseViewHolder, item: BookReward) {
        GlideApp.with(mContext).load(item.avatarUrl).apply(
            RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user)
        )
            .into(holder.getView<ImageView>(R.id.user_head))
        holder.setText(R.id.user_name, item.name)
        // costTime is in seconds and is turned into milliseconds before formatting, so 90 becomes
        // 90000.
        holder.setText(R.id.reward_time, getGMT8Time(mContext, item.costTime * 1000L))
        val parser =
            RichTextParser(item.prizeDesc)
        parser.parse()
        val giftDesc = holder.getView<TextView>(R.id.reward_desc)
        // Without a LinkMovementMethod the clickable spans from the parser would show but ignore
        // taps.
        giftDesc.movementMethod = LinkMovementMethod.getInstance()
        giftDesc.text = parser.toSpannable(mContext, 0x0)
    }
}
