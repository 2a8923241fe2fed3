package db

import android.util.Base64

/**
 * Decodes chapter titles the API sends: standard Base64 of the UTF-8 text XORed with the
 * UTF-8 bytes of the key "<bookId>:<chapterId>", repeated.
 */
object PrivacyManager {
    @JvmStatic
    fun decrypt(bookId: Int, chapterId: Int, text: String): ByteArray {
        val key = "$bookId:$chapterId".toByteArray(Charsets.UTF_8)
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        return ByteArray(bytes.size) { (bytes[it].toInt() xor key[it % key.size].toInt()).toByte() }
    }
}
