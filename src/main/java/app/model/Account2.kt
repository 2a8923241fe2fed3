package app.model

/** A social account bound to the user. */
data class Account2(
    val snsType: String,
    val nickname: String,
    val bind: Int,
)
