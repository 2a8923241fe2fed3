package db

/** Formats the chapter text that the chapter detail carries for display, as [SecretService.formatContent] does. */
object ContentConverter {
    @JvmStatic
    fun convert(content: String): String = SecretService.formatContent(content)
}
