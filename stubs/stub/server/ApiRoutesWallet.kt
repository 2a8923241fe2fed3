/*
 * Answers of the API server stand-in for the wallet, payment and rewards routes of ApiRoutes: the app's user never pays
 * (the gifts books hold were sent by ApiData's seeded readers); check-ins give free premium.
 */

package stub.server

import java.time.LocalDate

/** v1/charge.channel_pay_list: the one channel this build pays through (PaymentConfig's platform), with v1/charge.list's coin packs (prices in cents). */
internal fun ApiRoutes.channelPayList(call: ApiCall): Map<String, Any?> {
    val channel = mapOf("channel_code" to "googleplay", "channel_id" to 1, "channel_name" to "Google Play", "currency_code" to "USD", "payment_type" to "", "country_code" to "")
    val products = (answer("GET", "v1/charge.list", call.params, null, call.token) as Map<*, *>)["data"]
    return mapOf("channels" to listOf(channel), "products" to products, "is_first_pay" to 0)
}

/** The free premium the n-th day of a check-in week gives. */
internal fun checkInPremium(day: Int) = 10 * day

/** [u]'s check-ins, oldest first: the time (seconds) and the premium each gave. */
internal fun checkIns(u: StubUser?) = u?.settings?.get("check_ins").orEmpty().split(',').filter { it.isNotEmpty() }
    .map { it.substringBefore(':').toLong() to it.substringAfter(':').toInt() }

/** The premium [u] holds: all that check-ins and claimed missions gave (nothing is bought). */
internal fun premium(u: StubUser?) = checkIns(u).sumOf { it.second } + missionClaims(u).sumOf { it.second.reward }

internal fun ApiRoutes.checkedInToday(u: StubUser?) = checkIns(u).lastOrNull()?.let { it.first / 86_400 == now() / 86_400 } == true

/** v1/sign.continued2: checks [u] in once a day; the day of the week gives its premium. */
internal fun ApiRoutes.checkIn(u: StubUser) {
    if (checkedInToday(u)) return
    val done = checkIns(u)
    u.settings["check_ins"] = (done.map { "${it.first}:${it.second}" } + "${now()}:${checkInPremium(done.size % 7 + 1)}").joinToString(",")
}

/** v1/sign.continued_list: the signed-in user's check-in week, its signed days marked, dated so that today is the next day to sign. */
internal fun ApiRoutes.checkInWeek(call: ApiCall): Map<String, Any?> {
    val u = data.userByToken(call.token)
    val count = checkIns(u).size
    val signed = if (checkedInToday(u)) (count - 1) % 7 + 1 else count % 7
    val todayIndex = if (checkedInToday(u)) signed - 1 else signed
    val today = LocalDate.ofEpochDay(now() / 86_400)
    val days = (1..7).map {
        mapOf("signed_day" to it, "premium" to checkInPremium(it), "final_premium" to checkInPremium(it), "status" to if (it <= signed) "signed" else "0",
            "icon_url" to "", "in_activity" to false, "date" to today.plusDays((it - 1 - todayIndex).toLong()).toString())
    }
    return mapOf("welfare_list" to days, "bg_cover" to "", "today_premium" to checkInPremium(todayIndex + 1).toString(),
        "tomorrow_premium" to checkInPremium(todayIndex % 6 + 2).toString(), "today_date" to today.toString())
}

/** v1/user.premium: [u]'s premium, one entry a check-in or a claimed mission (named by the mission), newest first; each lasts 30 days. */
internal fun premiumLog(u: StubUser, call: ApiCall) = (checkIns(u).map { Triple(it.first, it.second, "Check-in") } +
    missionClaims(u).map { Triple(it.first, it.second.reward, "Mission: ${it.second.name}") }).sortedBy { it.first }.reversed().mapIndexed { i, (time, premium, type) ->
    mapOf("id" to i + 1, "coin" to premium, "remain" to premium, "create_time" to time, "end_time" to time + 30 * 86_400, "type" to type, "status" to 1, "desc" to "")
}.drop(call.int("offset") ?: 0).take(call.int("limit") ?: 15)
