package app.comment

import app.model.Chapter

/**
 * The type field decides which nullable fields are filled: chapter and replay are null for type 2,
 * commentBook is set only for type 2, and for type 1 parentId holds the chapter ID. voteNum,
 * isVote and selected stay mutable. isVoted is true only when isVote is 1.
 */
data class Comment(
    /** 评论 ID */
    val commentId: Int,
    /** 评论分类 漫画:0 章评:1 书评:2 */
    val type: Int,
    /** 展示目标 章节 序号 0 */
    val target: Int,
    /** 是否待置顶（0：正常 1：待置顶，此值不为0永远不会显示，不包含置顶状态） */
    val top: Int,
    /** 是否精选（0：正常 1：精选） */
    val good: Int,
    /** 回复ID(type为1时此字段为章节ID) */
    val parentId: Int,
    /** 用户ID */
    val userId: Int,
    /** 评论标题 */
    val commentTitle: String,
    /** 评论内容 */
    val commentContent: String,
    /** 评论时间 以秒为单位 */
    val commentTimeSeconds: Int,
    /** 评论时间(文字) */
    val commentTime: String,
    /** 状态（0 正常 -2 删除） */
    val sender: Int,
    /** 评论顶数 */
    var voteNum: Int,
    /** 是否可以顶（0或-1：不可，1：可以） */
    var isVote: Int,
    /** 用户昵称 */
    val userNick: String,
    /** 用户头像 是完整图片地址 */
    val userAvatar: String,
    /**该用户是否会员（true：是 false:否） */
    val isVip: Boolean,
    /** 是否作者 */
    val isAuthor: Boolean,
    /** 章节对象(type为1时才有此字段) */
    /** null when type=2 */
    val chapter: Chapter?,
    /** 回复列表(评论id回复列表) */
    /** null when type=2 */
    val replay: MutableList<Comment>?,
    /** 是否VIP评论（false：正常 true：VIP评论） */
    val discountVip: Boolean,
    /** 书籍对象 */
    /** only when type=2 */
    val commentBook: CommentBook?,

    /**
     * vip等级
     */
    val userVipLevel: Int,
    val userVipType: Int
) {
    /**精选*/
    var selected=false
    /** 是否顶过评论 */
    val isVoted: Boolean
        get() = isVote == 1
    /** A like request for this comment is still running. */
    var voting = false
    /** Set as soon as a like is tapped, before the request answers. */
    var isHasLiked = false
    val id get() = commentId
    var voteState by ::isVote
    var likeCount by ::voteNum
    fun isLiked() = isVoted
    val userName get() = userNick
    val createTime get() = commentTimeSeconds
    val content get() = commentContent
    val replies get() = replay
    val avatarUrl get() = userAvatar

    /** A copy marked as voted by the reader, or not ([isVote] 1 or 0), as the book page's vote results give it. */
    fun copy(voted: Boolean) = copy(isVote = if (voted) 1 else 0)

    companion object {
        /** A new instance of [comment] as its vote left it, so the list redraws its row. */
        @JvmStatic
        fun updated(comment: Comment) = comment.copy().also {
            it.selected = comment.selected
            it.voting = comment.voting
            it.isHasLiked = comment.isHasLiked
        }
    }
}
