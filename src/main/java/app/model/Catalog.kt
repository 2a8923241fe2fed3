package app.model

/**
 * The user's VIP ownership: whether the VIP is held and when it runs out.
 */
data class Catalog(
    val isVip: Boolean,
    val expireTime: String
)
