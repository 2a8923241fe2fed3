package app.model

/** A book's VIP early access: seconds left, and how many of its chapters are, and were, read early. */
data class VipPreemptInfo(val remainingTime: Long, val totalCount: Int, val preemptedCount: Int)
