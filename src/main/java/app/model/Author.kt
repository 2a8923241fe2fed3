package app.model

//作者信息

data class Author(
    val authorAvatar: String,
    val authorName: String,
    val userId: Int,
    val fansNumber: Int,
    val authorHomeLink: String,
    var followed: Boolean = true
)
