/*
 * Immutable ranking group pairing type and name strings with its list of RankBook entries.
 */
package app.model

data class TopRanking (val type: String,
                       val name: String, val data: List<RankBook>)
