package app.model

/**
 * 活动列表
 * */
data class ActAllList(
    val list: List<ActAll>,
    val nextId: Int
)
