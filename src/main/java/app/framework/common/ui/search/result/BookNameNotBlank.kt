/*
 * Returns true only when the trimmed name is not empty, so "  " fails.
 */
package app.framework.common.ui.search.result

object BookNameNotBlank : (String) -> Boolean {
    override fun invoke(bookname: String): Boolean {
        return bookname.trim().isNotEmpty()
    }
}
