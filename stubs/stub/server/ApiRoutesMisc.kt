/*
 * Routes of the API server stand-in for the rewards page's missions and the web screen's reports
 * (registered by ApiRoutes' init): a mission's progress is read from what the app sent before.
 */
package stub.server

/** A mission of the rewards page: [daily] ones are claimed once a day, the others once; [progress] counts what a user did toward [max]. */
internal class StubMission(
    val id: Int, val name: String, val reward: Int, val max: Int, val unit: String, val daily: Boolean, val link: String,
    val progress: ApiRoutes.(StubUser) -> Int,
)

internal val missions = listOf(
    StubMission(1, "Check in", 5, 1, "time", true, "") { if (checkedInToday(it)) 1 else 0 },
    StubMission(2, "Comment on a book", 10, 1, "comment", true, "noveldawn://navigation/home") { u -> data.comments.count { it.userId == u.id && it.time / 86_400 == now() / 86_400 } },
    StubMission(3, "Add a book to your library", 10, 1, "book", false, "noveldawn://navigation/home") { it.shelf.size },
    StubMission(4, "Read for 15 minutes", 20, 15, "min", false, "noveldawn://navigation/home?tab=bookshelf") { (it.settings["reading_seconds"]?.toIntOrNull() ?: 0) / 60 },
)

/** The missions [u] claimed, as "id:day:time" (days since 1970, the claim's time in seconds). */
private fun claims(u: StubUser) = u.settings["missions"].orEmpty().split(',').filter { it.isNotEmpty() }

/** The premium [u]'s claimed missions gave, oldest first: each claim's time and its mission, whose reward it paid. */
internal fun missionClaims(u: StubUser?): List<Pair<Long, StubMission>> =
    if (u == null) emptyList() else claims(u).map { c -> c.split(':').let { p -> p[2].toLong() to missions.first { it.id == p[0].toInt() } } }

/** receive (done, to claim), already_received, or hang_in_the_air (not done; a guest has done nothing). */
private fun ApiRoutes.status(m: StubMission, u: StubUser?): String = when {
    u == null || progress(m, u) < m.max -> "hang_in_the_air"
    claims(u).any { it.split(':')[0] == "${m.id}" && (!m.daily || it.split(':')[1] == "${now() / 86_400}") } -> "already_received"
    else -> "receive"
}

private fun ApiRoutes.progress(m: StubMission, u: StubUser?) = if (u == null) 0 else m.progress(this, u).coerceAtMost(m.max)

/** The web pages' problems reported by the app: user, content, page_url, photo (bytes), time. */
internal val webReports = java.util.WeakHashMap<ApiData, MutableList<Map<String, Any?>>>()

internal fun ApiRoutes.miscRoutes() {
    get("v1/welfare.daily_new") { call ->
        val u = data.userByToken(call.token)
        fun json(m: StubMission) = mapOf(
            "id" to m.id, "unit" to "premium", "reward_value" to m.reward, "status_code" to status(m, u), "task_name" to m.name, "desc" to "",
            "icon" to "", "max" to m.max, "progress" to progress(m, u), "progress_unit" to m.unit, "action_name" to "", "action" to "",
            "ad_type" to 0, "ad_id" to "", "url" to "", "deep_link" to m.link, "task_type" to if (m.daily) 1 else 2,
        )
        mapOf("daily" to missions.filter { it.daily }.map(::json), "newbie" to missions.filter { !it.daily }.map(::json), "banner" to null)
    }
    // Claims the missions of the ids sent, each once it is done and not yet claimed: each one's reward adds to the premium (ApiRoutesWallet's premium).
    post("v1/welfare.receive") { call ->
        val u = user(call)
        val ids = ((call.body as? Map<*, *>)?.get("id") as? List<*>).orEmpty().mapNotNull { (it as? Number)?.toInt() }
        val chosen = ids.map { id -> missions.firstOrNull { it.id == id } ?: throw ApiError(404, 9201, "No such mission") }
        if (chosen.isEmpty()) throw ApiError(400, 9202, "No mission to claim")
        chosen.forEach { if (status(it, u) != "receive") throw ApiError(400, 9203, "${it.name}: not claimable") }
        u.settings["missions"] = (claims(u) + chosen.map { "${it.id}:${now() / 86_400}:${now()}" }).joinToString(",")
        ok("Claimed ${chosen.sumOf { it.reward }} premium")
    }
    // A problem with a web page: its text, the page's address and a screenshot, if sent.
    post("v1/report.error_submit") { call ->
        val content = call.str("content")?.trim().orEmpty()
        if (content.isEmpty()) throw ApiError(400, 400, "Describe the problem")
        webReports.getOrPut(data) { ArrayList() } += mapOf("user_id" to data.userByToken(call.token)?.id, "content" to content,
            "page_url" to call.str("page_url"), "photo" to call.files("photo").firstOrNull(), "time" to now())
        ok("Report sent")
    }
}
