/*
 * Wraps a single list of DiscoverChannel items in a data class.
 */
package app.model

data class DiscoverChannelList(
    val list: List<DiscoverChannel>
)
