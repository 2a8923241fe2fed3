/*
 * Holds one proofread entry. isVote and voteNum are var, so an instance's vote state can be
 * changed in place.
 */
package app.model

data class ProofreadInfo(
    val createTime: Long,
    val id: Int,
    var isVote: Int,
    val proofreadContent: String,
    val status: Int,
    val userAvatar: String,
    val userId: Int,
    val userNick: String,
    var voteNum: Int
)
