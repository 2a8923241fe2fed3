package androidx.appcompat.widget

import com.tencent.mmkv.MMKV

/**
 * The app's cache store (a class of the app under an R8 name): key-value settings in the default
 * MMKV instance, which the cache client [n] initialises; [n] is the client it hands on.
 */
class f_2(@JvmField val n: Any) {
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
    fun getLang(): String = getString("system:lang", "")

    /** The content section stored under "section", 1 when unset. */
    fun getSection(): Int = getInt("section", 1)
}
