/*
 * Answers of the API server stand-in for sessions, avatars and the retain offer (routes of ApiRoutes):
 * signing in to a known account elsewhere ends the session that was open, whose token then gets the
 * expiry code; an uploaded avatar is kept and served back; the retain offer is the cheapest coin pack.
 */
package stub.server

import java.util.WeakHashMap

/** Tokens of each stand-in's ended sessions. */
private val ended = WeakHashMap<ApiData, MutableSet<String>>()

/** Each stand-in's uploaded avatars by user id. */
private val avatars = WeakHashMap<ApiData, MutableMap<Int, ByteArray>>()

internal fun endedSessions(data: ApiData): Set<String> = ended[data].orEmpty()

/** Signs [u] in anew: the session that was open ends and a new token is given. */
internal fun ApiRoutes.newSession(u: StubUser) {
    ended.getOrPut(data) { HashSet() } += u.token
    u.token = "stub-token-${u.id}-${System.nanoTime()}"
}

/** v1/user.upload_avatar: the picture sent (the part "file") becomes the account's avatar. */
internal fun ApiRoutes.uploadAvatar(call: ApiCall): Map<String, Any?> {
    val u = user(call)
    val picture = call.files("file").firstOrNull()?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, 400, "missing file")
    avatars.getOrPut(data) { HashMap() }[u.id] = picture
    val url = "${data.baseUrl}avatar/${u.id}-${picture.contentHashCode().toUInt()}.jpg"
    u.settings["avatar"] = url
    return mapOf("avatar" to url)
}

/** The avatar picture that [path] ("avatar/<user id>-<version>.jpg") names. */
internal fun avatarPicture(data: ApiData, path: String): ByteArray =
    avatars[data]?.get(path.removePrefix("avatar/").substringBefore('-').toIntOrNull()) ?: throw ApiError(404, 404, "no avatar $path")

/**
 * v1/charge.toStayPopup: the offer made to a signed-in reader leaving the payment unpaid (here no
 * one ever pays): the cheapest of v1/charge.list's coin packs; a guest gets none.
 */
internal fun ApiRoutes.retainOffer(call: ApiCall): Map<String, Any?> {
    val packs = (answer("GET", "v1/charge.list", call.params, null, call.token) as Map<*, *>)["data"] as List<*>
    val pack = packs.map { it as Map<*, *> }.minByOrNull { it["price"] as Int }
    if (data.userByToken(call.token) == null || pack == null) return mapOf("retain_charge_info" to null, "content" to "", "is_show" to false, "title" to "")
    val info = mapOf(
        "badge_color" to "#FFE53935", "badge_text" to "Best value", "coin_num" to pack["coins"], "id" to pack["product_id"], "name" to pack["title"],
        "original_price" to pack["price"], "premium" to "0", "premium_num" to pack["premium"], "price_value" to pack["price"], "prize" to "",
        "currency_code" to pack["currency"], "retain_id" to packs.indexOf(pack) + 1,
    )
    return mapOf("retain_charge_info" to info, "content" to "${pack["title"]} are waiting for you", "is_show" to true, "title" to "Before you go")
}
