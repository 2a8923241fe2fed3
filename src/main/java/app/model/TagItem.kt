/*
 * Plain value pair whose equality compares both the name and the count.
 */
package app.model

data class TagItem(
    /** 标签名 */
    val tagName: String,
    /** 作品数量 */
    val bookNum: Int
)
