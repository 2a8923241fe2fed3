/*
 * Every field defaults, so SelectedRecommend() yields type 0, an empty name and empty lists.
 */
package app.model

data class SelectedRecommend(
    val type:Int = 0,
    val name:String = "",
    val books:List<Selected> = emptyList(),
    val recommends:List<Book> = emptyList())
