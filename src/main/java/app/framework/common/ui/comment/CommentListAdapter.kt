/*
 * Binds each comment to a list row: avatar, name, time, foldable content, like count and icon, pin
 * and author tags, and at most one reply. The like count and more button get click listeners here,
 * so the adapter's child-click callback receives those taps, and the row's look follows the
 * comment's like state and voting flag.
 */
package app.framework.common.ui.comment

import android.text.Html
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.framework.common.AppCallbacks
import app.framework.common.ui.bookdetail.FolderTextView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import app.comment.Comment
import m3.formatTime
import imageloader.GlideApp
import util.DensityUtil

class CommentListAdapter : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_book_detail_comment) {

    override fun convert(holder: BaseViewHolder, comment: Comment) {
        val context = holder.itemView.context
        val replies: List<Comment>? = comment.replies

        // The same user image is shown while loading and when loading fails.
        holder.getView<ImageView>(R.id.comment_item_avatar).apply {
            GlideApp.with(this.context)
                    .load(comment.avatarUrl).apply(RequestOptions().placeholder(R.drawable.img_user).error(R.drawable.img_user))
                    .into(this)
        }


        holder.getView<AppCompatTextView>(R.id.comment_item_like_num).apply {
            // A liked comment always shows at least one like
            val likeNum = if (comment.isLiked()) {
                // For example, a liked comment with likeCount 0 shows 1, while an unliked one with
                // 0 shows no text.
                if (comment.likeCount < 1) 1 else comment.likeCount
            } else {
                comment.likeCount
            }
            val drawable = ContextCompat.getDrawable(mContext, if (comment.isLiked()) R.drawable.ic_comment_liked else R.drawable.ic_comment_unlike)
            // setCompoundDrawables draws only inside the drawable's bounds, so they are set from
            // its minimum size; without this the icon would not appear.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            setCompoundDrawables(drawable, null, null, null)
            // No gap next to the icon when there is no count text to separate it from.
            compoundDrawablePadding = if (likeNum <= 0) 0
            else DensityUtil.dp2px(2f).toInt()
            // The selected state also stays on while a vote is pending.
            isSelected = comment.isLiked() || comment.voting

            // Blank names fall back to a default string. createTime is widened to Long before
            // being multiplied by 1000, because 2,147,484 × 1000 already overflows Int. The top
            // tag is shown only when top equals 1, and the like text is empty at zero or below.
            holder.setText(R.id.comment_item_name, if (comment.userName.isNotBlank()) comment.userName else mContext.getString(R.string.app_default_user_name))
                    .setText(R.id.comment_item_time, context.formatTime(comment.createTime.toLong() * 1000L))
                    .setGone(R.id.comment_item_top_tag, comment.top == 1)
                    .addOnClickListener(R.id.comment_item_like_num)
                    .addOnClickListener(R.id.comment_more)
                    .setText(R.id.comment_item_content, Html.fromHtml(comment.content))
                    .setText(R.id.comment_item_like_num, if (likeNum <= 0) "" else likeNum.toString())
                    .setGone(R.id.comment_item_author, comment.isAuthor)


            val contentView = holder.getView<FolderTextView>(R.id.comment_item_content)
            val expandIv = holder.getView<ImageView>(R.id.book_detail_desc_arrow)
            // The fold listener and a layout listener are both built around the expand arrow, so
            // the arrow follows the content view.
            contentView.foldListener = AppCallbacks(expandIv)
            contentView.viewTreeObserver.addOnGlobalLayoutListener(ExpandArrowLayoutListener(contentView, expandIv))
        }


        // A null reply list and an empty one both count as no reply, and the reply block is hidden
        // in both cases.
        val replied = !replies.isNullOrEmpty()

        holder.setGone(R.id.comment_item_replay, replied)
        // The null check lets replies be smart-cast. Only the first reply is shown, labeled with
        // the author-reply string instead of its own user name.
        if (replied && replies != null) {
            val reply = replies[0]
            holder.setText(R.id.comment_item_replay_user_name, mContext.getString(R.string.detail_comment_author_reply))
                    .setText(R.id.comment_item_replay_content, reply.content)
                    .setText(R.id.comment_item_replay_time, context.formatTime(reply.createTime.toLong() * 1000L))
                    .setGone(R.id.comment_item_replay_author_iv, reply.isAuthor)

        }


    }
}
