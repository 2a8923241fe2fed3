package stub.server

/** Routes of the API server stand-in for the book page, its index, top fans, gift wall and comments (registered by ApiRoutes' init). */
internal fun ApiRoutes.detailRoutes() {
    // Top fans: the readers who sent the book gifts, commented on or liked it, ranked by the gifts they sent, then by their comments.
    get("v1/reward.ranking") { call ->
        val fans = fans(book(call.int("book_id")).id)
        val ranks = fans.take(call.int("limit") ?: 20).mapIndexed { i, (u, num) ->
            mapOf("user_id" to u.id, "num" to num, "name" to u.nick, "ranking" to i + 1, "avatar_url" to "", "prize_desc" to "")
        }
        mapOf("ranks" to ranks, "total" to fans.size, "message" to "")
    }
    // The book page's and the gift dialog's three top fans, and how many gifts the book was sent.
    get("v1/reward.reward_rank") { call ->
        val top = fans(call.int("book_id")).take(3).map { (u, num) -> mapOf("num" to num, "user_id" to u.id, "avatar_url" to "", "name" to u.nick) }
        mapOf("list" to top, "reward_num" to giftsSent(call.int("book_id")), "fuzzy_reward_num" to giftsSent(call.int("book_id")).toString())
    }
    // The toolbar report's reasons for the book: each links to the stand-in's page about that reason.
    get("v1/report.tortBookUrl") { call ->
        val b = book(call.int("book_id"))
        reportReasons.map { (type, title, intro) -> mapOf("title" to title, "intro" to intro, "type" to type, "url" to "${data.baseUrl}report/${b.id}/$type") }
    }
    // A reason picked for a book's content, and a comment's report: kept with what was sent.
    post("v1/report.book_content") { call ->
        val b = book(call.int("book_id"))
        data.reports += mapOf("book_id" to b.id, "chapter_id" to (call.int("chapter_id") ?: 0), "type" to call.str("type"))
        ok("Thanks, your report on ${b.name} was sent")
    }
    post("v1/comment.complaint_save") { call ->
        val c = data.comments.firstOrNull { it.id == call.int("comment_id") } ?: throw ApiError(404, 4004, "Comment not found")
        data.reports += mapOf("comment_id" to c.id, "complaint_type" to call.int("complaint_type"))
        val number = data.reports.count { it["comment_id"] == c.id }
        mapOf("code" to 200, "desc" to "Thanks, your report was sent", "data" to mapOf("number" to number, "shield" to 0, "status" to true))
    }
    // The gift wall: the gifts the book was sent, newest first.
    get("v1/reward.history") { call ->
        val b = book(call.int("book_id"))
        data.gifts.filter { it.bookId == b.id }.sortedByDescending { it.time }.drop(call.int("offset") ?: 0).take(call.int("limit") ?: 15).map {
            mapOf("user_id" to it.userId, "num" to it.count, "cost_time" to it.time, "avatar_url" to "", "prize_desc" to "sent ${it.count} x ${it.name}",
                "name" to data.users[it.userId]?.nick, "ranking" to 0, "user_vip_level" to 0, "user_vip_type" to 0)
        }
    }
}

/** The toolbar report's reasons: type, title and what it covers. */
internal val reportReasons = listOf(
    Triple("copyright", "Copyright infringement", "The book copies a work without its author's leave"),
    Triple("plagiarism", "Plagiarism", "The book passes off another writer's text as its own"),
)

/** How many gifts book [bookId] was sent. */
internal fun ApiRoutes.giftsSent(bookId: Int?) = data.gifts.filter { it.bookId == bookId }.sumOf { it.count }

/** Book [bookId]'s fans with the gifts each sent it: most gifts first, then most comments. */
internal fun ApiRoutes.fans(bookId: Int?): List<Pair<StubUser, Int>> {
    val gifts = data.gifts.filter { it.bookId == bookId }.groupingBy { it.userId }.fold(0) { n, g -> n + g.count }
    val comments = data.comments.filter { it.bookId == bookId }.groupingBy { it.userId }.eachCount()
    return (gifts.keys + comments.keys + data.book(bookId)?.likers.orEmpty()).distinct().mapNotNull { data.users[it] }
        .sortedWith(compareByDescending<StubUser> { gifts[it.id] ?: 0 }.thenByDescending { comments[it.id] ?: 0 })
        .map { it to (gifts[it.id] ?: 0) }
}
