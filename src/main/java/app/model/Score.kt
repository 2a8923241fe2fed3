/*
 * Holds one score entry; only time can be reassigned after construction.
 */
package app.model

//积分
typealias ScoreList = ArrayList<Score>

data class Score(
    val isScore: Boolean,
    val target: Int,
    var time: Long,
    val scoreInfo: ScoreInfo
)
