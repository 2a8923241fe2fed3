/*
 * Endpoints of the API server stand-in (see ApiServer): paths and parameter names as
 * com.elritix.data.network.ApiService declares them; answers are built from ApiData. Buying,
 * charging and unlocking paid chapters always answer unpaid.
 */
package stub.server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Answers the app's requests from the shared ApiData. Each get or post call in init adds a route
 * whose path is quoted as a regex, with every {name} segment turned into a group that matches one
 * segment up to the next slash, so "v1/chapter2/{book_id}/{chapter_id}" matched against
 * "v1/chapter2/101/4" gives pathArgs ["101", "4"]. answer goes through the routes in the order
 * they were added and runs the first one whose pattern matches the whole path and whose method is
 * the same, so when a path and method are added twice, the earlier route wins. A request that no
 * route takes throws ApiError 404. Handlers build their answers with the bookJson, chapterJson,
 * commentJson and paged helpers, and they record users, shelves, reading logs, scores and comments
 * in ApiData. Handlers that need a signed-in user call user, which throws 401: code 5003 when the
 * token is among endedSessions, and 1001 otherwise.
 */
class ApiRoutes(internal val data: ApiData) {
    private class Route(val method: String, val pattern: Regex, val handler: (ApiCall) -> Any?)

    private val routes = ArrayList<Route>()

    internal fun get(path: String, handler: (ApiCall) -> Any?) = add("GET", path, handler)
    internal fun post(path: String, handler: (ApiCall) -> Any?) = add("POST", path, handler)
    private fun add(method: String, path: String, handler: (ApiCall) -> Any?) {
        routes += Route(method, Regex(Regex.escape(path).replace(Regex("\\{[a-z_]+\\}"), "\\\\E([^/]+)\\\\Q")), handler)
    }

    fun answer(method: String, path: String, params: Map<String, String>, body: Any?, token: String?): Any? {
        for (route in routes) {
            val match = route.pattern.matchEntire(path) ?: continue
            if (route.method != method) continue
            return route.handler(ApiCall(method, path, params, body, token, match.groupValues.drop(1)))
        }
        throw ApiError(404, 404, "no endpoint $method /$path")
    }

    internal fun now() = System.currentTimeMillis() / 1000

    internal fun ok(message: String = "ok") = mapOf("code" to 200, "message" to message)

    internal fun user(call: ApiCall) = data.userByToken(call.token) ?: throw if (call.token in endedSessions(data)) ApiError(401, 5003, "Your login has expired") else ApiError(401, 1001, "Please sign in")

    internal fun book(id: Int?) = data.book(id) ?: throw ApiError(404, 3001, "Book not found")

    internal fun paged(items: List<Any?>, offset: Int, limit: Int): Map<String, Any?> {
        val page = items.drop(offset).take(limit)
        val next = offset + page.size
        return mapOf("data" to page, "total" to items.size, "next_offset" to if (next < items.size) next else null, "next_id" to if (next < items.size) next.toString() else null)
    }

    /** A book in BookModel's wire names, with the plain names other book-like models read. */
    internal fun bookJson(b: StubBook): Map<String, Any?> {
        val genre = data.genre(b.genreId)
        val last = b.chapters.last()
        val cover = mapOf("vert" to data.coverUrl(b))
        val author = mapOf("author_avatar" to "", "author_name" to b.author, "user_id" to b.authorId, "fans_number" to 0, "author_home_link" to "${data.baseUrl}author/${b.authorId}")
        // The books are English: section 7, the app's id for English (LocaleUtils.languageId), by
        // which the reader breaks the text into words (ChapterItem.prepareWords).
        return linkedMapOf(
            "book_id" to b.id, "section_id" to 7, "user_id" to b.authorId, "book_name" to b.name,
            "author_name" to b.author, "book_label" to genre.name, "book_intro" to b.intro,
            "book_short_intro" to b.intro.substringBefore(','), "book_tags" to b.tags, "book_update" to b.updateTime,
            "book_chapters" to b.chapters.size, "last_chapter_id" to last.id, "last_chapter_title" to last.title,
            "book_words" to b.words, "book_status" to if (b.completed) 2 else 1, "class_name" to genre.name,
            "subclass_name" to genre.name, "whole_subscribe" to false, "vote_number" to 0, "read_num" to b.readNum,
            "badge_text" to "", "evaluation" to "", "book_cover" to cover, "book_score" to b.score,
            "book_addon_icon" to "", "book_create_time" to b.createTime, "copyright" to "", "isOriginal" to 1,
            "age_class" to "", "author_info" to author, "total_pv" to b.readNum.toString(), "vip_book_label" to 0,
            "book_vip" to 0, "is_vip_preempt" to 0,
            "id" to b.id, "name" to b.name, "intro" to b.intro, "cover" to cover, "word_count" to b.words,
            "status" to if (b.completed) 2 else 1, "chapter_count" to b.chapters.size, "update_time" to b.updateTime,
            "category" to genre.name, "sub_category" to genre.name, "subclass_id" to genre.id, "score" to b.score,
            "label" to genre.name, "tags" to b.tags, "book_tag" to b.tags, "short_intro" to b.intro.substringBefore(','), "read_number" to b.readNum,
        )
    }

    internal fun chapterJson(b: StubBook, c: StubChapter) = linkedMapOf(
        "id" to c.id, "chapter_id" to c.id, "book_id" to b.id, "title" to c.title, "chapter_title" to c.title,
        "vip" to if (c.vip) 1 else 0, "code" to c.id, "chapter_code" to c.id, "index" to c.id, "sequence" to c.id,
        "word_count" to c.words, "pub_time" to c.pubTime, "update_time" to c.pubTime, "price" to c.price,
    )

    internal fun userJson(u: StubUser, fresh: Boolean = false) = linkedMapOf(
        "user_id" to u.id, "id" to u.id, "nickname" to u.nick, "nick" to u.nick, "head_image" to (u.settings["avatar"] ?: ""), "avatar" to (u.settings["avatar"] ?: ""),
        "head_frame" to "", "level" to 0, "level_title" to "", "expected_vip" to 0, "gender" to 0, "space" to "",
        "country_code" to "", "mobile" to "", "email" to u.email, "email_address" to u.email,
        "email_verify" to u.email.isNotEmpty(), "device_expire" to 0, "token" to u.token, "birthday" to "",
        "password" to "", "new_user" to fresh, "reg_time" to 0, "vip_level" to 0, "vip_time" to 0, "vip_expiry" to 0,
        "coin" to 0, "premium" to premium(u), "dedicated_premium" to 0, "check_in" to checkedInToday(u), "vip_state" to false,
        "last_login_type" to 0, "follow_author_number" to u.followed.size, "user_identity" to if (u.email.isEmpty()) 1 else 2, "lang" to u.lang,
    )

    internal fun auth(u: StubUser, fresh: Boolean) = mapOf("user" to userJson(u, fresh), "token" to u.token)

    internal fun balance() = mapOf("coin" to 0, "premium" to 0, "dedicated_premium" to 0, "coins" to 0, "bonus_coins" to 0, "vouchers" to 0, "vip_level" to 0, "vip_expiry" to 0, "user_identity" to 1)

    internal fun commentJson(c: StubComment, viewer: StubUser?): Map<String, Any?> {
        val b = data.book(c.bookId)
        val chapter = b?.chapters?.firstOrNull { it.id == c.chapterId }
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(c.time * 1000))
        return linkedMapOf(
            "comment_id" to c.id, "id" to c.id, "comment_type" to c.type, "type" to c.type, "comment_target" to c.bookId,
            "book_id" to c.bookId, "chapter_id" to c.chapterId, "top" to 0, "good" to 0, "parent_id" to 0, "user_id" to c.userId,
            "comment_title" to "", "comment_content" to c.content, "content" to c.content, "comment_time_seconds" to c.time,
            "comment_time" to time, "sender" to 0, "vote_num" to c.likers.size, "is_vote" to if (viewer != null && viewer.id in c.likers) 1 else 0,
            "user_nick" to c.nick, "user_avatar" to "", "is_vip" to false, "is_author" to (b?.authorId == c.userId),
            "chapter" to chapter?.let { chapterJson(b, it) }, "replay" to emptyList<Any>(), "user_vip_level" to 0, "user_vip_type" to 0,
            "target" to c.bookId, "discount_vip" to false, "comment_book" to null, "is_voted" to (viewer != null && viewer.id in c.likers),
        )
    }

    internal fun shelfJson(b: StubBook, entry: Map<String, Any>, u: StubUser) = bookJson(b) + linkedMapOf(
        "tid" to b.id, "top" to entry["top"], "order" to entry["order"], "order_file" to entry["order_file"],
        "parent_tid" to entry["parent_tid"], "folder_name" to entry["parent_tid"], "time" to entry["time"],
        "isGive" to 0, "badge_color" to "", "last_chapter_code" to b.chapters.last().id,
        "read_chapter_code" to (u.readLog[b.id]?.get("chapter_id") ?: 0), "last_read_chapter_id" to (u.readLog[b.id]?.get("chapter_id") ?: 0),
    )

    internal fun shelf(u: StubUser): Map<String, Any?> {
        val items = u.shelf.entries.sortedWith(compareByDescending<Map.Entry<Int, MutableMap<String, Any>>> { it.value["top"] as Int }.thenByDescending { it.value["time"] as Long })
            .mapNotNull { (id, entry) -> data.book(id)?.let { shelfJson(it, entry, u) } }
        return paged(items, 0, items.size)
    }

    internal fun addToShelf(u: StubUser, bookId: Int, call: ApiCall?, item: Map<*, *>? = null) {
        fun v(name: String) = item?.get(name)?.toString() ?: call?.str(name)
        data.book(bookId) ?: return
        u.shelf[bookId] = linkedMapOf(
            "top" to (v("top")?.toDoubleOrNull()?.toInt() ?: 0), "order" to (v("order")?.toDoubleOrNull() ?: 0.0),
            "order_file" to (v("order_file")?.toDoubleOrNull() ?: 0.0), "parent_tid" to (v("parent_tid") ?: v("folder_name") ?: ""),
            "time" to (u.shelf[bookId]?.get("time") ?: now()),
        )
    }

    /** Ids of books in a list of numbers, strings or objects carrying a book id. */
    internal fun bookIds(value: Any?): List<Int> = when (value) {
        is List<*> -> value.flatMap { bookIds(it) }
        is Map<*, *> -> (listOf("tid", "book_id", "bookId", "id").firstNotNullOfOrNull { value[it] }?.let { bookIds(it) } ?: emptyList()) +
            listOf("books", "book_ids", "ids", "data", "list").flatMap { bookIds(value[it]) }
        is Number -> listOf(value.toInt())
        is String -> value.split(',', ':', '_', '|').firstOrNull()?.trim()?.toIntOrNull()?.let { listOf(it) } ?: emptyList()
        else -> emptyList()
    }

    internal fun recommend(name: String, id: Int, list: List<StubBook>, type: Int = 1) = linkedMapOf(
        "name" to name, "id" to id, "tj_id" to id.toString(), "type" to type, "limit_time" to 0, "subtitle" to "",
        "data" to list.map { bookJson(it) }, "books" to list.map { bookJson(it) }, "topics" to emptyList<Any>(),
        "pos_id" to id, "banners" to emptyList<Any>(), "category" to emptyList<Any>(), "category_new" to emptyList<Any>(),
        "action_name" to "", "action" to "", "discount_time" to 0, "next_id" to 0, "channels" to emptyList<Any>(),
        "top_tags" to emptyList<Any>(), "navigations" to emptyList<Any>(),
    )

    /** The store's shelves: popular, newest and completed books. */
    internal fun storeSections() = listOf(
        recommend("Popular", 1, data.books.sortedByDescending { it.readNum }),
        recommend("New Releases", 2, data.books.sortedByDescending { it.createTime }),
        recommend("Completed", 3, data.books.filter { it.completed }),
    ).map { it + mapOf("action_name" to "More", "action" to "noveldawn://navigation/more/${it["id"]}") }

    internal val rankTypes = listOf("popular" to "Most Read", "rating" to "Top Rated", "new" to "New")

    internal fun ranked(rankId: String) = when (rankId) {
        "rating" -> data.books.sortedByDescending { it.score }
        "new" -> data.books.sortedByDescending { it.createTime }
        else -> data.books.sortedByDescending { it.readNum }
    }

    internal fun search(keyword: String) = data.books.filter {
        keyword.isBlank() || it.name.contains(keyword.trim(), true) || it.author.contains(keyword.trim(), true)
    }

    internal fun chapterDetail(call: ApiCall): Map<String, Any?> {
        val b = book(call.pathArgs[0].toIntOrNull())
        val index = b.chapters.indexOfFirst { it.id == call.pathArgs[1].toIntOrNull() }
        if (index < 0) throw ApiError(404, 3002, "Chapter not found")
        val c = b.chapters[index]
        fun link(other: StubChapter?) = other?.let { mapOf("id" to it.id, "chapter_id" to it.id, "name" to it.title, "title" to it.title, "code" to it.id, "chapter_code" to it.id) }
        val open = !c.vip
        val title = data.encode(b.id, c.id, c.title)
        val chapter = chapterJson(b, c) + linkedMapOf(
            "title" to title, "chapter_title" to title, "name" to title,
            "content" to if (open) c.content else "", "paid" to 0,
            "previous" to link(b.chapters.getOrNull(index - 1)), "prev_chapter" to link(b.chapters.getOrNull(index - 1)),
            "next" to link(b.chapters.getOrNull(index + 1)), "next_chapter" to link(b.chapters.getOrNull(index + 1)),
            "hash" to c.content.hashCode(),
        )
        // A paid chapter stays locked: nothing is ever bought here.
        val code = if (open) 200 else if (call.int("auto_subscribe") == 1) 9006 else 9008
        val message = if (open) "ok" else "Not enough coins to unlock this chapter"
        return linkedMapOf(
            "success" to if (open) 1 else 0, "status" to if (open) 1 else 0, "code" to code,
            "desc" to message, "message" to message, "content" to chapter, "chapter" to chapter,
            "balance" to balance() + premium(data.userByToken(call.token)).let { mapOf("premium" to it, "bonus_coins" to it) }, "actual_unlock" to 0, "unlock_price" to if (open) 0 else c.price,
            "hint" to if (open) null else linkedMapOf(
                "discount" to 1.0, "discount_text" to "", "read_tips" to "Unlock this chapter to keep reading",
                "is_new_book" to false, "original_price" to c.price, "vip_price" to c.price.toString(),
                "dedicated_premium" to 0, "real_price" to c.price, "buy_vip_tips" to "", "type" to 0,
            ),
        )
    }

    internal fun unpaid(): Nothing = throw ApiError(402, 9006, "Not enough coins: payment was not completed")

    init {
        // Account: device login, email code login, profile and settings.
        post("v1/user.auto_register") { call ->
            // One account per device id the app sends (auth_token; access_token is the signed-in id or
            // 0), so a second launch gets the same user. A signed-in user stays signed in: the app also
            // sends this while signed in (MatrixApplication.syncUserEvent, the library's start).
            val key = (call.body as? Map<*, *>)?.get("auth_token")?.toString() ?: ""
            val signedIn = data.userByToken(call.token)?.takeIf { it.id.toString() == (call.body as? Map<*, *>)?.get("access_token")?.toString() }
            val known = signedIn ?: data.users.values.firstOrNull { key.isNotBlank() && it.settings["device"] == key }
            val u = known ?: data.newUser().also { it.settings["device"] = key }
            auth(u, known == null)
        }
        get("v1/user.info") { userJson(user(it)) }
        post("v1/user.send_email") { call ->
            data.sendEmailCode(call.str("email") ?: throw ApiError(400, 9055, "Email required"))
            ok("The code was sent")
        }
        post("v1/user.check_emailcode") { call ->
            val email = call.str("email")?.lowercase() ?: ""
            if (email.isEmpty() || data.emailCodes[email] != call.str("email_code")) throw ApiError(400, 9064, "Wrong code")
            // A bind code, once checked, makes the address the signed-in account's own.
            if (call.str("send_type") == "bind") user(call).email = email.also { data.emailCodes.remove(it) }
            ok()
        }
        post("v1/user.emailCodeLogin") { call ->
            val email = call.str("email")?.lowercase() ?: ""
            if (email.isEmpty() || data.emailCodes[email] != call.str("email_code")) throw ApiError(400, 9064, "Wrong code")
            data.emailCodes.remove(email)
            val known = data.users.values.firstOrNull { it.email == email }
            val u = known?.also { newSession(it) } ?: data.newUser(email.substringBefore('@')).also { it.email = email }
            auth(u, known == null)
        }
        post("v1/user.set_email") { call ->
            val email = call.str("user_email")?.lowercase() ?: ""
            if (data.emailCodes[email] != call.str("email_code")) throw ApiError(400, 9064, "Wrong code")
            user(call).email = email
            ok()
        }
        post("v1/user.nick") { call -> user(call).nick = call.str("nickname") ?: ""; ok() }
        post("v1/user.setUserLang") { call -> user(call).lang = call.str("lang") ?: "en"; ok() }
        get("v1/user.follow_author") { call ->
            val u = user(call)
            val author = call.need("author_user_id")
            if (call.int("status") == 1) u.followed += author else u.followed -= author
            ok()
        }
        get("v1/user.surplus") { balance() + premium(user(it)).let { mapOf("premium" to it, "bonus_coins" to it) } }
        get("v1/myvip.detail") { user(it); balance() + mapOf("is_vip" to 0, "user_vip_type" to 0, "status" to 0, "expire_time" to 0L) }
        get("v1/notification.usercenter") { mapOf("unread" to 0, "badges" to emptyList<Any>()) }
        get("v1/user.userCenterMotionMenu") { emptyList<Any>() }

        // Store and book pages.
        get("v1/recommend.index2") { listOf(storeBanners()) + storeSections() }
        get("v1/recommend.get_more") { call -> storeSections().firstOrNull { it["tj_id"] == call.str("tj_id") } ?: storeSections()[0] }
        get("v1/recommend.get") { call ->
            val num = call.int("num") ?: data.books.size
            recommend("Top Rated", 4, data.books.sortedByDescending { it.score }.take(num))
        }
        get("v1/book.hot_list") { call ->
            recommend("Hot", 5, data.books.filter { it.id != call.int("book_id") }.take(call.int("limit") ?: data.books.size))
        }
        get("v1/index.guessyoulike") { call -> data.books.drop(call.int("offset") ?: 0).take(call.int("limit") ?: 10).map { bookJson(it) } }
        get("v1/book.show") { call -> bookJson(book(call.int("book_id"))) }
        post("v1/book.batch") { call -> bookIds(call.body).mapNotNull { data.book(it) }.map { bookJson(it) } }
        get("v1/book.user_score") { call ->
            val b = book(call.int("book_id"))
            val mine = data.userByToken(call.token)?.scores?.get(b.id)
            // target: the reader's own rating of the book, which the book page and the end page's rating show (0: none yet).
            mapOf("is_score" to (mine != null), "target" to (mine?.get("story_development") ?: 0), "time" to (mine?.get("time") ?: 0L), "score_info" to mapOf(
                "translation_quality" to (mine?.get("translation_quality") ?: 0), "story_development" to (mine?.get("story_development") ?: 0), "story_theme" to 0))
        }
        post("v1/book.like") { call ->
            val b = book(call.int("book_id"))
            b.likers.add(user(call).id)
            ok("${b.likers.size}")
        }
        post("v1/score.post") { call ->
            val b = book(call.int("score_target"))
            user(call).scores[b.id] = mapOf("translation_quality" to (call.int("translation_quality") ?: 0), "story_development" to (call.int("story_development") ?: 0), "time" to now())
            ok()
        }
        get("v1/recommend.get_with_content") { call ->
            // The book shown after the last page: the next one of the data set, with its first chapters.
            val from = book(call.int("book_id"))
            val others = data.books.filter { it.id != from.id }
            val b = others[(call.int("offset") ?: 0) % others.size]
            bookJson(b) + linkedMapOf(
                "total_rows" to others.size, "pos_id" to 6, "continue_chapter_id" to b.chapters[0].id, "recommend_text" to "You may also like", "name" to b.name, "cover" to mapOf("vert" to data.coverUrl(b)),
                "chapters" to b.chapters.filter { !it.vip }.take(call.int("chapter_limit") ?: 1).map {
                    mapOf("id" to it.id, "chapter_id" to it.id, "title" to it.title, "content" to data.encode(b.id, it.id, it.content))
                },
            )
        }

        // Chapters.
        get("v1/book/{book_id}/simple_chapters") { call ->
            val b = book(call.pathArgs[0].toIntOrNull())
            val list = b.chapters.map { chapterJson(b, it) }
            mapOf("book_id" to b.id, "volume_id" to 1, "chapters" to if (call.int("sort") == 1) list.reversed() else list)
        }
        get("v1/chapter.ordered") { call ->
            val b = book(call.int("book_id"))
            mapOf("book_id" to b.id, "need_notify" to false, "need_buy_volume" to emptyList<Any>(), "chapter_ids" to emptyList<Any>(), "whole_subscribe" to false)
        }
        get("v1/chapter2/{book_id}/{chapter_id}") { chapterDetail(it) }
        post("v1/chapter.batch2") { unpaid() }
        post("v1/chapter.batch3") { unpaid() }
        post("v1/book.reward2") { unpaid() }

        // Library and reading progress.
        post("v1/bookshelf.sync") { call ->
            // The app's shelf is merged in: books and folders {name, books} it lists are added, none removed.
            val u = user(call)
            val body = call.body
            val items = when (body) {
                is List<*> -> body
                is Map<*, *> -> listOf("data", "list", "books", "items").firstNotNullOfOrNull { body[it] as? List<*> } ?: listOf(body)
                else -> emptyList()
            }
            for (item in items) {
                val books = (item as? Map<*, *>)?.get("books") as? List<*>
                val folder = (item as? Map<*, *>)?.let { it["name"] ?: it["folder_name"] ?: it["id"] } ?: ""
                if (books != null) books.forEach { b -> (b as? Map<*, *>)?.let { m -> bookIds(m).firstOrNull()?.let { addToShelf(u, it, null, m + ("parent_tid" to folder)) } } }
                else bookIds(item).forEach { addToShelf(u, it, null, item as? Map<*, *>) }
            }
            shelf(u)
        }
        get("v1/bookshelf.pull") { shelf(user(it)) }
        get("v1/bookshelf.save") { call ->
            val u = user(call)
            val id = call.need("tid")
            if (call.int("status") == 1) addToShelf(u, id, call) else u.shelf.remove(id)
            ok()
        }
        get("v1/bookshelf.gradeBook") { emptyMap<String, Any>() }
        post("v1/readlog.batchsave") { call ->
            val u = user(call)
            fun save(item: Any?) {
                val m = item as? Map<*, *>
                val bookId = bookIds(m?.let { it["book_id"] ?: it["bookId"] } ?: item).firstOrNull() ?: return
                val chapter = (m?.get("chapter_id") ?: m?.get("chapterId"))?.toString()?.toDoubleOrNull()?.toInt()
                    ?: (item as? String)?.split(',', ':', '_', '|')?.getOrNull(1)?.trim()?.toIntOrNull() ?: 0
                // Entries read "<bookId>_<chapterId>_<readTime>".
                val time = (m?.get("read_time") as? Number)?.toLong() ?: (item as? String)?.split('_')?.getOrNull(2)?.toLongOrNull() ?: now()
                if (data.book(bookId) != null) u.readLog[bookId] = linkedMapOf("chapter_id" to chapter, "time" to time)
            }
            when (val body = call.body) {
                is List<*> -> body.forEach { save(it) }
                is Map<*, *> -> body.values.filterIsInstance<List<*>>().flatten().ifEmpty { listOf(body) }.forEach { save(it) }
            }
            ok()
        }
        get("v1/readlog.get") { call ->
            val b = book(call.int("book_id"))
            val log = user(call).readLog[b.id]
            val chapter = b.chapters.firstOrNull { it.id == log?.get("chapter_id") }
            mapOf("book_id" to b.id, "chapter_id" to (chapter?.id ?: 0), "chapter_title" to (chapter?.title ?: ""), "read_time" to (log?.get("time") ?: 0))
        }
        get("v1/readlog.pull") { call ->
            val u = user(call)
            val items = u.readLog.entries.sortedByDescending { it.value["time"] as Long }.mapNotNull { (id, log) ->
                data.book(id)?.let { b ->
                    bookJson(b) + mapOf("book" to bookJson(b), "chapter_id" to log["chapter_id"], "chapter_title" to (b.chapters.firstOrNull { it.id == log["chapter_id"] }?.title ?: ""), "read_time" to log["time"])
                }
            }
            paged(items, call.str("next_offset")?.toIntOrNull() ?: 0, call.int("limit") ?: 20)
        }
        post("v1/readlog.delete") { call -> val u = user(call); bookIds(call.body).forEach { u.readLog.remove(it) }; ok() }

        // Genres and rankings.
        get("v1/recommend.tag_group_list") {
            mapOf("list" to listOf(mapOf("title" to "Genres", "item" to data.genres.map { g ->
                mapOf("group_id" to g.id, "group_img" to data.books.first { it.genreId == g.id }.let { data.coverUrl(it) }, "group_name" to g.name, "sort" to g.id)
            })))
        }
        get("v1/bookRank.list") {
            mapOf("list" to rankTypes.mapIndexed { i, (id, name) ->
                mapOf("rank_id" to i + 1, "rank_name" to name, "id" to i + 1, "title" to name, "type" to i + 1, "check" to (i == 0), "audio" to false,
                    "list" to listOf(mapOf("id" to (i + 1).toString(), "title" to name, "type" to i + 1)))
            })
        }
        get("v1/bookRank.book_list") { call ->
            val page = maxOf(call.int("page") ?: 1, 1)
            val limit = call.int("limit") ?: 20
            // A ranking's id is its place in rankTypes, counted from 1; without one, the tab's rank_type_id names it.
            val type = rankTypes.getOrNull((call.int("rank_id")?.takeIf { it > 0 } ?: call.int("rank_type_id") ?: 1) - 1) ?: rankTypes[0]
            val all = ranked(type.first)
            mapOf("list" to all.drop((page - 1) * limit).take(limit).map { bookJson(it) }, "title" to type.second, "has_more" to (page * limit < all.size))
        }

        // Search (the search API interface is missing from the first commit: these paths are the stand-in's).
        for (path in listOf("v1/search.books", "v1/search.by_name", "v1/search.filter")) {
            val handler: (ApiCall) -> Any? = { call ->
                val limit = call.int("limit") ?: 20
                val offset = call.int("offset") ?: ((maxOf(call.int("page") ?: 1, 1) - 1) * limit)
                // The filters SearchModel sends: a tag, a genre (group_id), a status (1 ongoing, 2 completed) and a sort
                // (1 or "hot" most read, 2 or "new" newest); source and is_display say where the search comes from.
                val tag = call.str("tag")?.trim()?.takeIf { it.isNotEmpty() }
                val found = search(call.str("keyword", "keywords", "book_name") ?: "")
                    .filter { b -> tag == null || b.tags.split(",").any { it.trim().equals(tag, true) } }
                    .filter { b -> call.int("group_id")?.let { it == 0 || it == b.genreId } ?: true }
                    .filter { b -> call.int("status")?.let { it == 0 || it == if (b.completed) 2 else 1 } ?: true }
                    .let { list -> when (call.str("sort")) { "1", "hot" -> list.sortedByDescending { it.readNum }; "2", "new" -> list.sortedByDescending { it.createTime }; else -> list } }
                // Pages asked by number go on to the next number; a page past the end carries next_offset -1, the end the app reads.
                val page = paged(found.map { bookJson(it) }, offset, limit).let { p -> if (call.int("offset") != null) p
                    else p + ("next_offset" to if ((p["data"] as List<*>).isEmpty()) -1 else maxOf(call.int("page") ?: 1, 1) + 1) }
                // The filter answer also lists the found books' tags, the statuses and the sort orders.
                if (path != "v1/search.filter") page else page + mapOf(
                    "tags" to found.flatMap { it.tags.split(",").map(String::trim).filter(String::isNotEmpty) }
                        .groupingBy { it }.eachCount().map { (tag, n) -> mapOf("tag_name" to tag, "book_num" to n) },
                    "status" to listOf(mapOf("status_id" to 1, "status_name" to "Ongoing"), mapOf("status_id" to 2, "status_name" to "Completed")),
                    "sort" to listOf(mapOf("id" to 1, "code" to "hot", "name" to "Popular"), mapOf("id" to 2, "code" to "new", "name" to "Latest"))
                )
            }
            get(path, handler)
            post(path, handler)
        }
        get("v1/search.hot_words") { mapOf("words" to data.books.map { it.name }) }
        get("v1/search.hot_books") { mapOf("id" to 1, "name" to "Hot searches", "books" to data.books.sortedByDescending { it.readNum }.map { bookJson(it) }) }
        get("v1/search.hot_words_by_section") { data.books.sortedByDescending { it.readNum }.map { it.name } }
        get("v1/search.placeholder") { call ->
            val num = call.int("num")?.takeIf { it > 0 } ?: data.books.size
            mapOf("names" to data.books.take(num).map { mapOf("book_name" to it.name, "name" to it.name, "book_id" to it.id) })
        }

        // Comments (the comment API interface is missing from the first commit: these paths are the stand-in's).
        for (method in listOf("GET", "POST")) add(method, "v1/comment.list") { call ->
            val bookId = call.int("book_id", "comment_target", "id")
            val chapterId = call.int("chapter_id")
            val viewer = data.userByToken(call.token)
            val list = data.comments.filter { it.bookId == bookId && (chapterId == null || chapterId == 0 || it.chapterId == chapterId) }
                .sortedByDescending { it.id }.map { commentJson(it, viewer) }
            paged(list, call.int("offset") ?: 0, call.int("limit", "page_size") ?: 15)
        }
        post("v1/comment.post") { call ->
            val u = user(call)
            val b = book(call.int("book_id", "comment_target", "id"))
            val content = call.str("content", "comment_content")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, 4001, "Empty comment")
            val comment = StubComment(data.nextId(), b.id, call.int("chapter_id") ?: 0, u.id, u.nick, content, call.int("type", "comment_type") ?: 1, now())
            data.comments += comment
            mapOf("code" to 200, "message" to "ok", "data" to mapOf("id" to comment.id, "comment_id" to comment.id))
        }
        post("v1/comment.like") { call ->
            val u = user(call)
            val comment = data.comments.firstOrNull { it.id == call.int("comment_id", "id") } ?: throw ApiError(404, 4004, "Comment not found")
            if (call.str("action", "status", "type") == "cancel") comment.likers -= u.id else comment.likers += u.id
            ok()
        }
        post("v1/comment.delete") { call ->
            val u = user(call)
            data.comments.removeIf { it.id == call.int("comment_id", "id") && it.userId == u.id }
            ok()
        }
        // User-action dialogs (the API interface is missing from the first commit: these paths are the stand-in's).
        // The data set's campaigns (ApiRoutesPlatform.kt).
        get("v1/user_action.page") { call -> campaignPage(call.str("pop_position") ?: "") }
        get("v1/user_action.dialog") { campaigns() }
        // The books an action dialog gives away: the data set's books with chapters at no price; a source id names a genre (0: all).
        get("v1/book.free_books") { call -> data.books.filter { b -> b.chapters.any { it.price == 0 } && call.int("source_id").let { it == null || it == 0 || it == b.genreId } }.map { bookJson(it) } }
        get("v1/comment.whatParagraph") { call ->
            data.comments.filter { it.bookId == call.int("comment_target") && it.chapterId == call.int("chapter_id") }
                .groupingBy { "0" }.eachCount()
        }
        post("v1/user.block") { ok() }

        // Payments: products are listed, nothing is ever paid.
        get("v1/charge.list") {
            mapOf("data" to listOf(100 to 99, 550 to 499, 1200 to 999).mapIndexed { i, (coins, price) ->
                mapOf("id" to "coins_$coins", "product_id" to "coins_$coins", "coins" to coins, "coin" to coins, "premium" to 0, "price" to price, "currency" to "USD", "title" to "$coins coins", "type" to "", "is_first" to false)
            }, "banner" to null)
        }
        post("v1/order.create") { unpaid() }
        post("v1/charge.google") { unpaid() }
        post("v1/charge.huawei") { unpaid() }
        get("v1/user.charge") { emptyList<Any>() }
        get("v1/user.cost_list") { emptyList<Any>() }
        get("v1/user.premium") { call -> premiumLog(user(call), call) }

        // Book page extras, channels and lists.
        get("v1/book.free_info") { call -> bookJson(book(call.int("book_id"))) + mapOf("limit_end_time" to 0L) }
        get("v1/book.extention") { call ->
            val b = book(call.int("book_id"))
            mapOf("is_new_book" to (b.createTime == data.books.maxOf { it.createTime }), "new_book_limit_time" to 0L, "vote_number" to 0,
                "fuzzy_vote_number" to "0", "reward_num" to giftsSent(b.id), "fuzzy_reward_num" to giftsSent(b.id).toString(), "book_month_ticket" to "0")
        }
        get("v1/book.getBookInfoByBookLastPage") { call ->
            val b = book(call.int("book_id"))
            val followed = data.userByToken(call.token)?.followed?.contains(b.authorId) == true
            mapOf("code" to 200, "message" to "ok", "data" to mapOf("user_id" to b.authorId, "follow_status" to if (followed) 1 else 0, "book_id" to b.id, "is_original_book" to 1))
        }
        get("v1/event.bookLastPageGetPremiumActivity") { mapOf("code" to 200, "message" to "ok", "data" to emptyMap<String, Any>()) }
        get("v1/event.getBookLastPageGetPremiumPrize") { ok() }
        get("v1/month_ticket.user_balance") { user(it); mapOf("month_ticket_number" to 0) }
        // share_type 2 shares the app itself (target 0); any other type shares the book target_id.
        get("v1/share.info") { call ->
            if (call.int("share_type") == 2) mapOf("title" to "Read with me", "description" to "Stories to read anywhere: ${data.books.joinToString { it.name }}", "cover" to data.coverUrl(data.books[0]), "url" to "${data.baseUrl}share/app")
            else book(call.int("target_id")).let { mapOf("title" to it.name, "description" to it.intro, "cover" to data.coverUrl(it), "url" to "${data.baseUrl}share/${it.id}") }
        }
        get("v1/index.channelList") { mapOf("list" to data.genres.map { mapOf("channel_id" to it.id.toString(), "name" to it.name) }) }
        for (path in listOf("v1/channel.index")) get(path) { call ->
            val genre = data.genres.firstOrNull { it.id == call.int("channel_id", "id") } ?: data.genres[0]
            mapOf("title" to genre.name, "recommends" to listOf(recommend(genre.name, 10 + genre.id, data.books.filter { it.genreId == genre.id })))
        }
        get("v1/index.updateBookList") { call ->
            mapOf("title" to "Recently Updated", "list" to data.books.sortedByDescending { it.updateTime }.drop(call.int("offset") ?: 0).take(call.int("limit") ?: 10).map { bookJson(it) })
        }
        // Nothing is discounted here.
        // Paged by next_id, an offset: a page past the end holds no books.
        get("v1/recommend.discoun_book") { call ->
            val from = call.int("next_id") ?: 0
            val page = data.books.filter { b -> b.chapters.any { it.vip } }.drop(from).take(call.int("limit") ?: 10)
            recommend("Discounts", call.int("id") ?: 7, page) + ("next_id" to from + page.size)
        }
        get("v1/complaint.user_shield_list") { mapOf("user_ids" to emptyList<Any>()) }
        post("v1/complaint.submit_save") { mapOf("code" to 200, "desc" to "ok", "data" to mapOf("number" to 1, "shield" to 0, "status" to true)) }
        post("v1/bookshelf.gradeDislike") { ok() }
        // The next n chapters from begin_chapter_id (from the first when it names none of the book's):
        // chapter_id is the range's last chapter, count how many of them are paid (nothing is ever
        // bought here) and the price theirs, so a range of free chapters has count 0 and costs nothing.
        post("v1/chapter.download_batch_list") { call ->
            val b = book(call.int("book_id"))
            val rest = b.chapters.drop(b.chapters.indexOfFirst { it.id == call.int("begin_chapter_id") }.coerceAtLeast(0))
            mapOf("whole_subscribe" to 0, "dedicated_premium" to 0, "data" to (1..rest.size).map { n ->
                val paid = rest.take(n).filter { it.vip }
                val price = paid.sumOf { it.price }
                mapOf("chapter_num" to n, "chapter_title" to rest[n - 1].title, "chapter_code_desc" to "", "count" to paid.size, "discount" to 1.0,
                    "discount_relief" to "", "if_discount_price" to 0, "origin_price" to price, "real_price" to price, "discount_relief_zh" to "", "chapter_id" to rest[n - 1].id)
            })
        }
        post("v1/chapter.batch_tips") { call ->
            val b = book(call.int("book_id", "bookId"))
            val ids = ((call.body as? Map<*, *>)?.values?.filterIsInstance<List<*>>()?.flatten() ?: emptyList()).mapNotNull { (it as? Number)?.toInt() }
            val chosen = b.chapters.filter { it.vip && (ids.isEmpty() || it.id in ids) }
            mapOf("start_chapter_title" to (chosen.firstOrNull()?.title ?: ""), "end_chapter_title" to (chosen.lastOrNull()?.title ?: ""), "count" to chosen.size,
                "price" to chosen.sumOf { it.price }, "discount_price" to chosen.sumOf { it.price }, "dedicated_premium" to 0, "discount" to 1.0, "discount_text" to "")
        }
        get("v1/user.batch_detail") { emptyList<Any>() }
        get("v1/user.cost_detail") { emptyList<Any>() }
        get("v1/user.getUserPrizeListByPack") { emptyList<Any>() }

        // Welfare, check-in and messages: nothing to collect here.
        get("v1/sign.continued_list") { checkInWeek(it) }
        get("v1/sign.continued2") { call -> user(call).settings["check_in"] = now().toString(); checkIn(user(call)); recommend("Check-in", 8, data.books.take(3)) }
        post("v1/task.finish") { ok() }
        get("v1/vip.pick_daily_premium") { throw ApiError(403, 9100, "Only members get daily rewards") }
        get("v1/vip.pick_daily_premium2") { throw ApiError(403, 9100, "Only members get daily rewards") }
        get("v1/messagecenter.listByType") { notifications(it) }
        post("v1/messagecenter.batchDelete") { deleteMessages(it) }
        get("v1/popup.adsense") { mapOf("list" to emptyList<Any>(), "total" to 0) }
        // The activity center's events: a reading event for each book, paged by next_id (an offset).
        get("v1/charge.task_list") { call -> val from = call.int("next_id") ?: 0; val page = data.books.drop(from).take(call.int("limit") ?: 10)
            mapOf("list" to page.map { mapOf("event_id" to it.id, "event_name" to "Reading week: ${it.name}", "event_desc" to it.intro, "active_time" to it.createTime, "expiry_time" to now() + 7 * 86400,
                "event_status" to 1, "url" to "noveldawn://navigation/novel/${it.id}", "image" to data.coverUrl(it)) }, "next_id" to if (from + page.size < data.books.size) from + page.size else 0) }
        get("v1/charge.toStayPopup") { retainOffer(it) }
        get("v1/ads.finish_new") { mapOf("reward" to 0) }
        post("v1/report.reading") { call -> user(call).settings["reading_seconds"] = ((user(call).settings["reading_seconds"]?.toInt() ?: 0) + (call.int("during") ?: 0)).toString(); emptyMap<String, Any>() }

        // Third-party sign-in isn't rebuilt: it always refuses; email and device login work.
        for (path in listOf("v1/user.sns", "v1/user.bindsns")) get(path) { throw ApiError(403, 9070, "Third-party sign-in is unavailable") }
        get("v1/user.snsdetail") { mapOf("accounts" to emptyList<Any>()) }
        post("v1/user.snscancel") { ok() }

        // Reading preferences: the genres are the sections offered; a guest sees none picked and keeps nothing.
        post("v1/user.readingPrefers") { call ->
            val picked = data.userByToken(call.token)?.settings?.get("reading_prefers")?.split(',')?.mapNotNull { it.toIntOrNull() } ?: emptyList()
            val sex = ((call.body as? Map<*, *>)?.get("sections") as? List<*>)?.firstOrNull()?.let { (it as? Number)?.toInt() } ?: 0
            mapOf("list" to data.genres.map { mapOf("is_select" to if (it.id in picked) 1 else 0, "section_id" to it.id, "tag_title" to it.name, "tag_type" to sex, "tag_value" to it.name) })
        }
        post("v1/user.saveReadingPrefers") { call ->
            val ids = ((call.body as? Map<*, *>)?.get("section_ids") as? List<*>)?.mapNotNull { (it as? Number)?.toInt() } ?: emptyList()
            data.userByToken(call.token)?.settings?.set("reading_prefers", ids.joinToString(","))
            ok()
        }
        post("v1/user.savePrefers") { call ->
            val body = call.body as? Map<*, *>
            val tags = (body?.get("list") as? List<*>)?.mapNotNull { (it as? Map<*, *>)?.let { tag -> "${tag["tag_type"]}:${tag["tag_value"]}" } } ?: emptyList()
            data.userByToken(call.token)?.settings?.apply {
                set("prefers", tags.joinToString(","))
                set("sex", call.str("sex") ?: "0")
            }
            ok()
        }
        // The id sent becomes the account's device id.
        post("v1/user.bind_device_number") { call ->
            val u = user(call)
            val device = call.str("new-device-uuid") ?: ""
            if (device.isNotEmpty()) u.settings["device_id"] = device
            mapOf("is_bound" to device.isNotEmpty(), "token" to u.token)
        }
        post("v1/user.email_set_pass") { call ->
            val email = call.str("email")?.lowercase() ?: ""
            if (email.isEmpty() || data.emailCodes[email] != call.str("email_code")) throw ApiError(400, 9064, "Wrong code")
            data.emailCodes.remove(email)
            val u = data.users.values.firstOrNull { it.email == email } ?: data.newUser(email.substringBefore('@')).also { it.email = email }
            u.settings["password"] = call.str("password") ?: ""
            auth(u, false)
        }
        get("v1/charge.channel_pay_list") { channelPayList(it) }
        get("v1/charge.info_by_product_id") { call -> mapOf("id" to (call.str("product_id") ?: ""), "coins" to 0, "premium" to 0, "price" to "0.99", "currency" to "USD") }

        // Start-up configuration and reports the app sends.
        get("v1/ads.config") { mapOf("update_time" to now(), "ads" to emptyList<Any>()) }
        get("v1/ads.list_new") { mapOf("version_id" to 0, "configs" to emptyMap<String, Any>()) }
        get("v1/ads.unlogin_list_new") { mapOf("version_id" to 0, "configs" to emptyMap<String, Any>()) }
        get("v1/version.update_tips") { updateTips() }
        get("v1/popup.list") { mapOf("data" to emptyList<Any>()) }
        get("v1/system.warn") { emptyMap<String, Any>() }
        get("v1/index.quickentry") { emptyMap<String, Any>() }
        get("v1/firebase.upload_id") { ok() }
        post("v1/user.upload_avatar") { uploadAvatar(it) }
        for (path in listOf("v1/report.ad_convert", "v1/feedback.add_chapter_error")) post(path) { ok() }
        // Each screen part's own routes (ApiRoutesLibrary.kt, ...), kept apart so that parts can add them side by side.
        detailRoutes()
        accountRoutes()
        storeRoutes()
        miscRoutes()
        platformRoutes()
    }
}
