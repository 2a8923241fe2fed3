/*
 * Immutable book record combining catalog text, counts, timestamps, status flags and VIP labels,
 * plus one value derived from the rating.
 */
package app.model

/**
 * 书籍
 */
data class Book(
    val id: Int,
    val sectionId: Int,
    val userId: Int,
    val name: String,
    val authorName: String,
    val label: String,
    val intro: String,
    val shortIntro: String,
    val tags: String,
    val updateTime: Long,
    val chapterCount: Int,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val wordCount: Int,
    val status: Int,
    val className: String,
    val subclassName: String,
    val wholeSubscribe: Boolean,
    val voteNumber: Int,
    val readNumber: Int,
    val badgeText: String,
    val evaluation: String,
    val cover: Image?,
    val latestChapterUpdate: Long,
    val bookUpdateState: Boolean,
    val score: Float,
    val bookTag: String,
    val createTime: Long,
    val copyright: String,
    val isOriginal: Int,
    val ageClass: String,
    val authorHomeLink: String, // 作者主页链接

    val totalPv: String, // 总阅读量
    val vipBookLabel: Int, // vip书标签
    val bookVip: Int, // 图书vip标签
    val isVipPreempt: Int, // vip优先状态
) {

    /**
     * Set once at construction as score plus itself, so 4.5 gives 9.0. Because it is declared in
     * the body, equals, hashCode, toString and copy ignore it.
     */
    val doubleScore = score + score
}
