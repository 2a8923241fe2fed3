/*
 * Declares two callbacks: one to refresh the library, and one that receives a request code, a
 * result code and string data.
 */
package app.framework.common.ui.library

interface LibraryCallback {
    fun onRefresh()
    fun onResult(requestCode: Int, resultCode: Int, data: String)
}
