package db

/**
 * Decodes chapter text the API sends, with the same scheme as [PrivacyManager], and formats it
 * for display.
 */
object SecretService {
    @JvmStatic
    fun decrypt(bookId: Int, chapterId: Int, content: String): ByteArray =
        PrivacyManager.decrypt(bookId, chapterId, content)

    /** Unifies line breaks and trims the text. */
    @JvmStatic
    fun formatContent(content: String): String =
        content.replace("\r\n", "\n").replace('\r', '\n').trim()
}
