/*
 * Pairs a fixed channelId with a name that can be changed in place.
 */
package app.model

data class DiscoverChannel(
    val channelId: String,
    var name: String,
)
