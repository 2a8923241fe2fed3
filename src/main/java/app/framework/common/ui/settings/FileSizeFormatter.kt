/*
 * Turns a byte count into a label showing only the largest nonzero unit, truncated down.
 */
package app.framework.common.ui.settings

private object FileSizeFormatter : (Long) -> String {
    /**
     * Formats a byte count as whole gigabytes, megabytes or kilobytes.
     */
    override fun invoke(file: Long): String {
        val gb = (file / (1024 * 1024 * 1024)).toInt()
        val mb = (file % (1024 * 1024 * 1024) / (1024 * 1024)).toInt()
        val kb = (file % (1024 * 1024) / 1024).toInt()

        return when {
            gb != 0 -> "${gb}GB"
            // For 1,572,864 bytes, gb is 0 and mb is 1 (1.5 truncated), giving "1MB"; anything
            // under 1024 bytes gives "0KB".
            mb != 0 -> "${mb}MB"
            kb != 0 -> "${kb}KB"
            else -> "0KB"
        }
    }
}
