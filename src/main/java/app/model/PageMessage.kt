package app.model

/**
 * 页面错误
 *
 * @ClassName   PageMessage
 */
class PageMessage(
    desc: String,
    val kind: Int,
    val msg: String,
    val sortOrder: Int,
    val shown: Boolean,
    val page: String
)
