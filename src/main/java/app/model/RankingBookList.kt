/*
 * Pairs a list of RankBook entries with a title string.
 */
package app.model

data class RankingBookList(val books: List<RankBook>, val title: String)
