/*
 * Pairs ranked BookReward entries with an Int and a String reward count.
 */
package app.model

//书籍打赏排名返回的数据体

typealias FanRankCount = ArrayList<BookReward>

typealias FanRankCardCount = ArrayList<FateCard>

data class FanRanksList(
    val list: List<BookReward>,
    val rewardNum: Int,
    val fuzzyRewardNum: String,
)
