package stub.server

/** Routes of the API server stand-in for login, account, email, settings, feedback and notifications (registered by ApiRoutes' init). */
internal fun ApiRoutes.accountRoutes() {
    // Feedback: what a user sends is kept with its pictures and listed back to them, newest first (replies aside).
    post("v1/feedback.add") { call ->
        val u = user(call)
        val sent = feedbackSent.getOrPut(data) { ArrayList() }
        val id = sent.size + 1
        val images = call.files("images[]").mapIndexed { i, bytes -> feedbackImages.getOrPut(data) { HashMap() }["$id/$i"] = bytes; "${data.baseUrl}feedback/$id/$i.jpg" }
        sent += mapOf("feed_id" to id,
            "user_id" to u.id, "user_nick" to u.nick, "user_avatar" to (u.settings["avatar"] ?: ""), "feed_content" to (call.str("feed_content") ?: ""),
            "feed_pubtime" to "", "feed_time" to now(), "feed_type" to (call.int("feed_class") ?: 1), "feed_type_content" to "", "feed_images" to images,
            "comment_count" to 0, "liked" to false, "parent_id" to (call.int("parent_id") ?: 0),
        )
        ok()
    }
    get("v1/feedback.my_feedback_list") { call ->
        val u = user(call)
        val mine = feedbackSent[data].orEmpty().filter { it["user_id"] == u.id && it["parent_id"] == 0 }.reversed()
        mine.drop(call.int("offset") ?: 0).take(call.int("limit") ?: 20)
    }
    // A feedback of the user's and the follow-ups they sent to it, oldest first; no one here answers them.
    get("v1/feedback.detail") { call ->
        val u = user(call)
        val id = call.need("feed_id")
        val thread = feedbackSent[data].orEmpty().filter { it["user_id"] == u.id && (it["feed_id"] == id || it["parent_id"] == id) }
        if (thread.none { it["feed_id"] == id }) throw ApiError(404, 404, "No such feedback")
        thread.map { mapOf("feed" to it) }
    }
    get("feedback/{id}/{image}") { call -> feedbackImages[data]?.get("${call.pathArgs[0]}/${call.pathArgs[1].substringBefore('.')}") ?: throw ApiError(404, 404, "No such image") }
}

/** The feedback each stand-in's users have sent, oldest first. */
private val feedbackSent = java.util.WeakHashMap<ApiData, MutableList<Map<String, Any?>>>()

/** The pictures sent with feedback, by "feedback id/index". */
private val feedbackImages = java.util.WeakHashMap<ApiData, MutableMap<String, ByteArray>>()

/** The ids of the messages each user deleted (by user id): they no longer list. */
private val messagesDeleted = java.util.WeakHashMap<ApiData, MutableMap<Int, MutableSet<Int>>>()

/** v1/messagecenter.batchDelete: the signed-in user's messages of the ids sent leave their lists. */
internal fun ApiRoutes.deleteMessages(call: ApiCall): Map<String, Any?> {
    val ids = ((call.body as? Map<*, *>)?.get("ids") as? List<*>).orEmpty().mapNotNull { (it as? Number)?.toInt() }
    messagesDeleted.getOrPut(data) { HashMap() }.getOrPut(user(call).id) { HashSet() }.addAll(ids)
    return ok()
}

/**
 * v1/messagecenter.listByType: the signed-in user's messages of one type that they have not deleted, made from the data set:
 * The user of the token, if any. 1 system (a welcome), 2 updates (the latest chapter of each book in the library, or of every
 * book while it is empty), 3 comments (others' comments on books), 4 follows (new chapters of
 * followed authors); type_list counts each type.
 */
internal fun ApiRoutes.notifications(call: ApiCall): Map<String, Any?> {
    val u = data.userByToken(call.token)
    fun message(id: Int, type: Int, title: String, content: String, time: Long) =
        mapOf("id" to id, "title" to title, "content" to content, "add_time" to time, "type" to type, "status" to 0)
    fun latest(b: StubBook, type: Int) = b.chapters.last().let { message(b.id * 100 + it.id + type, type, b.name, it.title, it.pubTime) }
    val shelf = (u?.shelf?.keys ?: emptySet()).mapNotNull { data.book(it) }.ifEmpty { data.books }
    val deleted = u?.let { messagesDeleted[data]?.get(it.id) }.orEmpty()
    val byType = mapOf(
        1 to listOf(message(u?.id ?: 0, 1, "Welcome, ${u?.nick ?: "reader"}", "Sign in to keep your library.", now())),
        2 to shelf.sortedByDescending { it.updateTime }.map { latest(it, 2) },
        3 to data.comments.filter { it.userId != u?.id }.map { message(it.id, 3, it.nick, it.content, it.time) },
        4 to data.books.filter { u != null && it.authorId in u.followed }.map { latest(it, 4) },
    ).mapValues { (_, list) -> list.filter { it["id"] !in deleted } }
    val type = call.int("type") ?: 2
    val offset = call.int("offset") ?: 0
    return mapOf(
        "type_list" to byType.map { (t, list) -> mapOf("type" to t, "name" to "$t", "show" to true, "unread_num" to list.size, "checked" to 0) },
        "list" to (byType[type] ?: emptyList()).drop(offset).take(call.int("limit") ?: 20),
    )
}
