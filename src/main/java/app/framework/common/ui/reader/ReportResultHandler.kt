package app.framework.common.ui.reader

import org.json.JSONObject

/**
 * The report's properties as JSON; the list alternates value then key. chapterId carries the current chapter.
 */
internal class ReportResultHandler(
  private val owner: ReaderFragment
) : (Pair<Int, Int>) -> Unit by { (reason, paragrahId) ->
  JSONObject().apply { listOf(
    "${owner.bookId}", "bookId",
    "${owner.viewModel.currentChapterId}", "chapterId",
    "$paragrahId", "paragraphId",
    "$reason", "reason"
  ).chunked(2).forEach { (value, key) -> put(key, value) } }
}
