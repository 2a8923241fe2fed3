package stub.server

/** Routes of the API server stand-in for the book page, its index, top fans and comments (registered by ApiRoutes' init). */
internal fun ApiRoutes.detailRoutes() {
    // Top fans: gifts are never paid here, so the book's fans are its readers who commented on or liked it,
    // ranked by how many comments they left, with no gifts counted.
    get("v1/reward.ranking") { call ->
        val b = book(call.int("book_id"))
        val counts = data.comments.filter { it.bookId == b.id }.groupingBy { it.userId }.eachCount()
        val fans = (counts.keys + b.likers).distinct().mapNotNull { data.users[it] }.sortedByDescending { counts[it.id] ?: 0 }
        val ranks = fans.take(call.int("limit") ?: 20).mapIndexed { i, u ->
            mapOf("user_id" to u.id, "num" to 0, "name" to u.nick, "ranking" to i + 1, "avatar_url" to "", "prize_desc" to "")
        }
        mapOf("ranks" to ranks, "total" to fans.size, "message" to "")
    }
}
