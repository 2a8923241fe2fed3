package androidx.appcompat.widget

import a1.PreferenceRemote
import android.content.Context
import com.elritix.common.network.NetworkClient
import com.elritix.data.cache.CacheClient
import com.elritix.data.drawer.cache.DrawerCache
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailModelJsonAdapter
import com.elritix.data.network.model.SimpleBookCatalogModelJsonAdapter
import com.elritix.data.network.model.SimpleChapterModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

/**
 * The app's cache store (a class of the app under an R8 name): key-value settings in the default
 * MMKV instance, which the cache client [n] initialises; [n] is the client it hands on.
 */
open class f_2(@JvmField val n: Any) {
    /** The preference store's second source, the drawer cache; unset for the plain cache store. */
    @JvmField var o: Any? = null

    /** The preference store: [n] is its remote API, [o] its drawer cache. */
    constructor(context: Context, client: NetworkClient) : this(PreferenceRemote(client)) {
        o = DrawerCache(com.elritix.data.drawer.cache.CacheClient(context))
    }

    private val kv: MMKV get() = MMKV.defaultMMKV()

    /** A missing key, or a stored null, gives "". */
    fun getString(key: String, defaultValue: String): String = kv.decodeString(key, defaultValue) ?: ""

    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    fun getInt(key: String, defaultValue: Int): Int = kv.decodeInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    /** A missing key gives 0. */
    fun getLong(key: String): Long = kv.decodeLong(key)

    fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = kv.decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    /** The key prefix of per-language entries: the language tag stored under "system:lang". */
    fun keyPrefix(): String = getString("system:lang", "")

    /** The content section stored under "section", 1 when unset. */
    fun getSection(): Int = getInt("section", 1)

    /** The preference store's drawer cache ([o]). */
    val cacheDataStore: DrawerCache get() = o as DrawerCache

    /** The cache client this store holds ([n]). */
    val client get() = n as CacheClient

    /** The book's cached catalog, null when none is stored. */
    fun getCatalog(bookId: Int): List<SimpleChapterModel>? = client.catalogStore(bookId).decodeString(bookId.toString())
        ?.let { SimpleBookCatalogModelJsonAdapter(client.moshi()).fromJson(it)?.chapters }

    /** One chapter's cached detail, null when none is stored. */
    fun getChapterDetail(chapterId: Int, bookId: Int): ChapterDetailModel? =
        client.chapterStore(bookId).decodeString(chapterId.toString())?.let { ChapterDetailModelJsonAdapter(client.moshi()).fromJson(it) }

    /** Whether a chapter detail's link to a neighbour names the catalog's neighbour; both absent counts. */
    fun isSameChapter(link: ChapterDetailModel?, chapter: SimpleChapterModel?): Boolean = link?.id == chapter?.id

    /** Caches a chapter's paragraph comment counts and, per user, when they were fetched. */
    fun saveParagraphComments(bookId: Int, chapterId: Int, counts: Map<String, Int>, time: Long, userId: Int) {
        client.paragraphComments(bookId).encode(chapterId.toString(), JSONObject(counts).toString())
        putLong("book:$bookId:chapter:$chapterId:comments_time:$userId", time)
    }

    /** Caches one chapter's detail in its book's chapter store, under the chapter id. */
    fun saveChapterDetail(bookId: Int, chapter: ChapterDetailModel) {
        client.chapterStore(bookId).encode(chapter.id.toString(), ChapterDetailModelJsonAdapter(client.moshi()).toJson(chapter))
    }

    /** The ids of the book's chapters the user reported and no longer sees, null when none. */
    fun getShieldList(bookId: Int): List<Int>? =
        getString("book_shield_list:$bookId", "").takeIf { it.isNotEmpty() }?.split(',')?.map { it.toInt() }

    fun saveShieldList(bookId: Int, chapterIds: List<Int>) {
        putString("book_shield_list:$bookId", chapterIds.joinToString(","))
    }
}
