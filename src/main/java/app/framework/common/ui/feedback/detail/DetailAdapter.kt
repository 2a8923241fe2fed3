/*
 * Renders a feedback conversation as a list with three row kinds: the original feedback header,
 * admin replies and user replies. Each FeedItem supplies its own view type, which picks the row
 * layout, and convert then fills that row's text, timestamp and up to four image thumbnails. Image
 * taps are not handled here. Instead, the four image views of every row are registered as child
 * click targets, so the hosting screen's item child click listener receives them. Rows are
 * supplied by the caller through the base adapter's data methods.
 */
package app.framework.common.ui.feedback.detail

import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.load.engine.DiskCacheStrategy

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import imageloader.GlideApp
import feeditem.FeedItem
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Starts from a new, empty, mutable ArrayList so that the caller's addData and setNewData calls
 * have a list to work on.
 */
class DetailAdapter :
    BaseQuickAdapter<FeedItem, BaseViewHolder>(ArrayList()) {

    /**
     * The row kind comes from the item itself. It must be 1, 2 or 3, or onCreateDefViewHolder
     * throws when it creates the holder.
     */
    override fun getDefItemViewType(position: Int): Int {
        return mData[position].viewType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // 1: header, 2: admin reply, 3: user reply
        return when (viewType) {
            1 -> createBaseViewHolder(parent, R.layout.item_feed_detail_header)
            2 -> createBaseViewHolder(parent, R.layout.item_feed_detail_reply)
            3 -> createBaseViewHolder(parent, R.layout.item_feed_detail_user_reply)
            else -> throw IllegalArgumentException("No such viewType of $viewType, Cannot create ViewHolder.")
        }
    }

    /**
     * Dispatches on the item's subtype rather than its view type. An item that matches none of the
     * three branches is left unbound.
     */
    override fun convert(holder: BaseViewHolder, item: FeedItem) {
        when (item) {
            is FeedItem.Header -> {
                val feed = item.feed
                // Timestamps are stored in seconds and multiplied by 1000 for Date, which expects
                // milliseconds. For example, 90 becomes 90000. They are formatted with the app's
                // seconds-precision pattern in the device locale, and the image group's visibility
                // follows whether the image list is non-empty.
                holder
                    .setText(R.id.feedback_detail_content, feed.feedContent)
                    .setText(
                        R.id.feedback_detail_type,
                        mContext
                            .resources
                            .getStringArray(R.array.use_feed_items)
                            .run {
                                // feedType is one-based. A value of 1 selects the first entry of
                                // use_feed_items and 2 selects the second. A value of 0, a
                                // negative value, or one past the array's end gives an empty label
                                // instead of an index error.
                                val index = feed.feedType - 1
                                if (size <= index || index < 0) {
                                    ""
                                } else {
                                    this[index]
                                }
                            }
                    )
                    .setText(
                        R.id.feedback_detail_time,
                        SimpleDateFormat(
                            mContext.getString(R.string.datetime_format_seconds),
                            Locale.getDefault()
                        ).format(Date(feed.feedTime * 1000L))
                    )
                    .setGone(R.id.feedback_detail_image_group, feed.feedImages.isNotEmpty())
                    .addOnClickListener(R.id.feedback_detail_image_1)
                    .addOnClickListener(R.id.feedback_detail_image_2)
                    .addOnClickListener(R.id.feedback_detail_image_3)
                    .addOnClickListener(R.id.feedback_detail_image_4)

                // With 2 images, slots 0 and 1 load their URLs and become visible, while slots 2
                // and 3 are set INVISIBLE so they keep their space in the layout. With no images
                // this loop is skipped, and only the group's visibility keeps the thumbnails off
                // screen.
                if (feed.feedImages.isNotEmpty()) {
                    (0 until 4)
                        .forEach { index ->
                            val view = when (index) {
                                // The index only runs from 0 to 3, so the throwing branch below is
                                // never taken.
                                0 -> holder.getView<ImageView>(R.id.feedback_detail_image_1)
                                1 -> holder.getView<ImageView>(R.id.feedback_detail_image_2)
                                2 -> holder.getView<ImageView>(R.id.feedback_detail_image_3)
                                3 -> holder.getView<ImageView>(R.id.feedback_detail_image_4)
                                else -> throw IllegalArgumentException("没有更多图片了")
                            }
                            if (index >= feed.feedImages.size) {
                                view.visibility = View.INVISIBLE
                            } else {
                                view.visibility = View.VISIBLE
                                // Loads through the adapter's context and shows a gray placeholder
                                // until the image arrives. Glide's AUTOMATIC disk cache strategy
                                // decides what to keep on disk.
                                GlideApp.with(mContext)
                                    .load(feed.feedImages[index])
                                    .placeholder(R.drawable.placeholder_gray)
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                    .into(view)
                            }
                        }
                }
            }
            is FeedItem.AdminReply -> {
                val reply = item.reply
                // Same rules as the header row, but with no type label. The reply's timestamp is
                // also in seconds.
                holder
                    .setText(R.id.feedback_reply_content, reply.content)
                    .setText(
                        R.id.feedback_reply_time,
                        SimpleDateFormat(
                            mContext.getString(R.string.datetime_format_seconds),
                            Locale.getDefault()
                        ).format(Date(reply.timestamp * 1000L))
                    )
                    .setGone(R.id.feedback_reply_image_group, reply.replyImages.isNotEmpty())
                    .addOnClickListener(R.id.feedback_reply_image_1)
                    .addOnClickListener(R.id.feedback_reply_image_2)
                    .addOnClickListener(R.id.feedback_reply_image_3)
                    .addOnClickListener(R.id.feedback_reply_image_4)

                // Same four-slot logic as the header, using the reply's own image list and view
                // ids.
                if (reply.replyImages.isNotEmpty()) {
                    (0 until 4)
                        .forEach { index ->
                            val view = when (index) {
                                0 -> holder.getView<ImageView>(R.id.feedback_reply_image_1)
                                1 -> holder.getView<ImageView>(R.id.feedback_reply_image_2)
                                2 -> holder.getView<ImageView>(R.id.feedback_reply_image_3)
                                3 -> holder.getView<ImageView>(R.id.feedback_reply_image_4)
                                else -> throw IllegalArgumentException("没有更多图片了")
                            }
                            if (index >= reply.replyImages.size) {
                                view.visibility = View.INVISIBLE
                            } else {
                                view.visibility = View.VISIBLE
                                GlideApp.with(mContext)
                                    .load(reply.replyImages[index])
                                    .placeholder(R.drawable.placeholder_gray)
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                    .into(view)
                            }
                        }
                }
            }
            is FeedItem.UserReply -> {
                val feed = item.feed
                // A user reply also shows the sender's nickname. Its timestamp is in seconds, like
                // the other rows.
                holder
                    .setText(R.id.feedback_reply_user_content, feed.feedContent)
                    .setText(R.id.feedback_reply_user_nick, feed.userNick)
                    .setText(
                        R.id.feedback_reply_user_time,
                        SimpleDateFormat(
                            mContext.getString(R.string.datetime_format_seconds),
                            Locale.getDefault()
                        ).format(Date(feed.feedTime * 1000L))
                    )
                    .setGone(R.id.feedback_reply_user_image_group, feed.feedImages.isNotEmpty())
                    .addOnClickListener(R.id.feedback_reply_user_image_1)
                    .addOnClickListener(R.id.feedback_reply_user_image_2)
                    .addOnClickListener(R.id.feedback_reply_user_image_3)
                    .addOnClickListener(R.id.feedback_reply_user_image_4)

                // The avatar request is tied to the row's view rather than the adapter context. It
                // shows the default user image while loading and also when loading fails.
                with(GlideApp.with(holder.itemView)) {
                    load(feed.userAvatar)
                        .placeholder(R.drawable.img_user)
                        .error(R.drawable.img_user)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .into(holder.getView<ImageView>(R.id.feedback_reply_user_avatar))
                }

                // Same four-slot logic again, driven by this user reply's image list.
                if (feed.feedImages.isNotEmpty()) {
                    (0 until 4)
                        .forEach { index ->
                            val view = when (index) {
                                0 -> holder.getView<ImageView>(R.id.feedback_reply_user_image_1)
                                1 -> holder.getView<ImageView>(R.id.feedback_reply_user_image_2)
                                2 -> holder.getView<ImageView>(R.id.feedback_reply_user_image_3)
                                3 -> holder.getView<ImageView>(R.id.feedback_reply_user_image_4)
                                else -> throw IllegalArgumentException("没有更多图片了")
                            }
                            if (index >= feed.feedImages.size) {
                                view.visibility = View.INVISIBLE
                            } else {
                                view.visibility = View.VISIBLE
                                GlideApp.with(mContext)
                                    .load(feed.feedImages[index])
                                    .placeholder(R.drawable.placeholder_gray)
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                    .into(view)
                            }
                        }
                }
            }
        }
    }
}
