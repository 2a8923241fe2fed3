/*
 * Launches the end-of-book activity for the fragment's book, using the fragment's context,
 * whenever a Unit event arrives.
 */
package app.framework.common.ui.reader

import android.content.Intent
import app.framework.common.ui.reader.end.EndActivity

internal class StartEndActionHandler(
  private val owner: ReaderFragment
) : (Unit) -> Unit by {
  val context = owner.requireContext()
  Intent(context, EndActivity::class.java)
    .apply { putExtra("book_id", owner.bookId) }
    .run(context::startActivity)
}
