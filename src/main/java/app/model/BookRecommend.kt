package app.model

// 我的收藏
data class BookRecommend(
    var list: List<BookRecommendItem>,
    val dedicatedBookTitle: String,
    val freelimitBookTitle: String,
    val adsFreelimitBookTitle: String,
    val ordinaryBookTitle: String
)
