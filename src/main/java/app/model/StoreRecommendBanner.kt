/*
 * Holds nine String fields for a store banner, none of them nullable, including the link and
 * image.
 */
package app.model

data class StoreRecommendBanner(
    val id: String,
    val dataType: String,
    val title: String,
    val desc: String,
    val appLink: String,
    val img: String,
    val popPosition: String,
    val eventId:String,
    val groupId:String
)
