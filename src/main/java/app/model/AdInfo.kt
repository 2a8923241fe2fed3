package app.model

/** An ad banner: its picture, link and title. */
data class AdInfo(
    val image: String,
    val url: String,
    val title: String,
)
