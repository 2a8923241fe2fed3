package app.model

/**
 * 精选推荐网络返回模型
 * */

data class TopicRecommend(
    val title: String,
    val data: List<StoreRecommend>
)
