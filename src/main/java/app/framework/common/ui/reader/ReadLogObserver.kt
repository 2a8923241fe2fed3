/*
 * Shows a two-button dialog built from a read log whenever the log names a chapter.
 */
package app.framework.common.ui.reader

import app.framework.common.ui.settings.CommonTwoDialog
import com.noveldawn.app.R
import app.model.ReadLog

internal class ReadLogObserver(
    private val fragment: ReaderFragment
) : (ReadLog) -> Unit {
    override fun invoke(log: ReadLog) {
        // A chapter id of 0 shows nothing.
        if (log.chapterId != 0) {
            val dialog = CommonTwoDialog.newInstance(
                null,
                fragment.getString(R.string.dialog_message_readlog, log.chapterTitle),
                fragment.getString(R.string.cancel_cap),
                fragment.getString(R.string.dialog_message_readlog_submit)
            )
            // The right button runs ShowReadLogAction with this log, and the cancel button has no
            // action.
            dialog.onRightClick = ShowReadLogAction(
                fragment,
                log
            )
            dialog.show(
                fragment.childFragmentManager,
                "ReadLatestChapterDialog"
            )
        }
    }
}
