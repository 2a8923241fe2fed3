/*
 * Answers of the API server stand-in for what the app asks at start and in the background: its
 * releases (the update check), the campaign (user-action) dialogs of each page, the offline H5
 * packages and the app-id reports, all from PlatformData (ApiData.platform).
 */

package stub.server

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A release of the app; the update check offers the newest (highest version code). */
class StubRelease(val versionCode: Int, val version: String, val notes: String, val forced: Boolean = false)

/**
 * A campaign dialog of [page] (PageNameMapper's names, "APP" when the app comes back), shown on
 * [trigger] ("enter", "exit", "foreground"...) between [start] and [end] (seconds): [type] 1 once,
 * 2 again after [interval] seconds; [dialogType] says which dialog (1..6) shows it.
 */
class StubCampaign(
    val id: Int, val page: String, val trigger: String, val title: String, val desc: String, val link: String,
    val type: Int, val dialogType: Int, val interval: Long, val start: Long, val end: Long,
)

/** An offline H5 package: its files (path to text), zipped when the app downloads it. */
class StubH5Package(val name: String, val updateTime: Int, val files: Map<String, String>)

class PlatformData {
    /** The app's own version (the manifest's), so the update check offers nothing newer until a test adds one. */
    val releases = arrayListOf(StubRelease(1, "1.0", ""))
    val campaigns = arrayListOf(
        StubCampaign(
            1, "store", "enter", "Reading week", "Read a chapter a day this week for bonus rewards.",
            "noveldawn://navigation/lottery", 2, 1, 86_400, System.currentTimeMillis() / 1000 - 86_400,
            System.currentTimeMillis() / 1000 + 30 * 86_400,
        ),
    )
    val h5Packages = arrayListOf(StubH5Package("help", 1_700_000_000, mapOf("index.html" to "<html><body><h1>Help</h1></body></html>")))
    /** The ids each v1/report.app_id sent, oldest first. */
    val appIdReports = ArrayList<Map<String, String>>()
}

internal fun ApiRoutes.campaignJson(c: StubCampaign) = mapOf(
    "id" to c.id, "name" to "campaign-${c.id}", "title" to c.title, "desc" to c.desc, "image" to "", "start_time" to c.start,
    "end_time" to c.end, "link" to c.link, "type" to c.type, "dialog_type" to c.dialogType, "interval" to c.interval,
)

/** v1/user_action.page: [page]'s campaigns by trigger. */
internal fun ApiRoutes.campaignPage(page: String) =
    data.platform.campaigns.filter { it.page == page && it.end > now() }.associate { it.trigger to campaignJson(it) }

/** v1/user_action.dialog: every page that has campaigns running, with their dialogs; valid for an hour. */
internal fun ApiRoutes.campaigns() = mapOf(
    "expire_time" to now() + 3600,
    "pops" to data.platform.campaigns.map { it.page }.distinct().associateWith { mapOf("enabled" to false, "actions" to campaignPage(it)) }
        .filterValues { (it["actions"] as Map<*, *>).isNotEmpty() },
)

/** v1/version.update_tips: the newest release. */
internal fun ApiRoutes.updateTips(): Map<String, Any?> {
    val r = data.platform.releases.maxBy { it.versionCode }
    return mapOf(
        "content" to r.notes, "download_url" to "", "forced_update" to if (r.forced) 1 else 0, "site_name" to "",
        "title" to r.version, "update_version" to 0, "version" to r.version, "version_code" to r.versionCode, "ab_test" to false,
    )
}

internal fun ApiRoutes.platformRoutes() {
    // The offline H5 packages, each downloaded from h5/<name>.zip.
    get("v1/h5.offline") {
        data.platform.h5Packages.map { mapOf("update_time" to it.updateTime, "name" to it.name, "url" to "${data.baseUrl}h5/${it.name}.zip", "size" to zip(it).size) }
    }
    get("h5/{name}") { call ->
        zip(data.platform.h5Packages.firstOrNull { "${it.name}.zip" == call.pathArgs[0] } ?: throw ApiError(404, 404, "no package ${call.pathArgs[0]}"))
    }
    get("v1/report.app_id") { call ->
        data.platform.appIdReports += listOf("gaid", "oaid", "distinct_id", "from_channel").associateWith { call.str(it) ?: "" }
        ok()
    }
}

private fun zip(p: StubH5Package): ByteArray = ByteArrayOutputStream().also { out ->
    ZipOutputStream(out).use { zip -> p.files.forEach { (path, text) -> zip.putNextEntry(ZipEntry(path)); zip.write(text.toByteArray()) } }
}.toByteArray()
