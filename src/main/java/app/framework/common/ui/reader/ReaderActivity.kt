/*
 * Hosts one ReaderFragment in android.R.id.content, tagged "ReaderFragment", and rebuilds it from
 * each launch or new intent. Its settings come either from string extras written by createIntent
 * or from a /novel/read/ URI. Back presses go to that fragment first: it may dismiss an action
 * dialog, show an add-to-library prompt, or finish reading. Activity results are forwarded to the
 * fragment, and the soft keyboard is hidden when focus returns.
 */
package app.framework.common.ui.reader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.core.os.bundleOf
import app.framework.common.BaseActivity
import app.framework.common.ui.settings.CommonTwoDialog
import com.noveldawn.app.R
import group.deny.app.util.InputMethodUtil
import java.util.regex.Pattern

class ReaderActivity : BaseActivity() {

    /**
     * These fields last for the activity's lifetime and are not reset between intents. In the URI
     * path, chapterId keeps its earlier value when the URI has no chapter segment, and
     * autoAddLibrary is only ever set to true.
     */
    private var bookId: Int = 0
    private var chapterId = 0
    private var autoAddLibrary = false
    private var sourcePage: String = "other"
    private var sourcePosition: String? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // A recreated activity keeps its restored reader.
        if (bundle == null) readIntentData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        readIntentData()
    }

    /**
     * Picks URI parsing when the intent has data and extras otherwise, then always swaps in a
     * fresh ReaderFragment with the results.
     */
    private fun readIntentData() {
        val uri = intent.data
        if (uri == null) {
            // Ids are read as strings to match createIntent; a missing or non-numeric extra gives
            // 0.
            bookId = intent.getStringExtra("book_id")?.toIntOrNull() ?: 0
            chapterId = intent.getStringExtra("chapter_id")?.toIntOrNull() ?: 0
            // A missing extra sets sourcePage to "" here, not the field's "other" default.
            sourcePage = intent.getStringExtra("source_page") ?: ""
            sourcePosition = intent.getStringExtra("source_position")
        } else {
            // find() matches anywhere in the URI string. For example, ".../novel/read/123/45?x=1"
            // gives bookId 123 and chapterId 45, and ".../novel/read/123" sets only bookId. A
            // digit run beyond the Int range makes toInt() throw.
            val pattern = Pattern.compile("/novel/read/(\\d+)(?:/(\\d+))?")
            val matcher = pattern.matcher(uri.toString())
            if (matcher.find()) {
                bookId = (matcher.group(1) ?: "0").toInt()
                matcher.group(2)?.apply {
                    chapterId = toInt()
                }
            }
            // Only the exact value "true" turns auto-add on.
            when (uri.getQueryParameter("auto_add_library")) {
                "true" -> autoAddLibrary = true
            }
            // The query value replaces sourcePage only when present; sourcePosition is never set
            // from a URI.
            uri.getQueryParameter("source_page")?.let { sourcePage = it }
        }
        val fragment = ReaderFragment()
        fragment.arguments = bundleOf(
            "book_id" to bookId,
            "chapter_id" to chapterId,
            "add_library" to autoAddLibrary,
            "source_page" to sourcePage,
            "source_position" to sourcePosition
        )
        // A new intent's reader replaces the open one, so the container holds one ReaderFragment.
        supportFragmentManager.beginTransaction().run {
            replace(android.R.id.content, fragment, "ReaderFragment")
            commit()
        }
    }

    /**
     * Returning early consumes the back press; falling through reaches super.onBackPressed and
     * closes the activity.
     */
    override fun onBackPressed() {
        supportFragmentManager.findFragmentById(android.R.id.content)?.also { fragment ->
            if (fragment is ReaderFragment) {
                val activity = fragment.requireActivity() as BaseActivity
                // The first check runs only once book info is loaded: if tryDismissActionDialog
                // reports it handled the press, nothing else happens.
                if (fragment.viewModel.bookInfo != null && activity.tryDismissActionDialog(
                        fragment.viewModel.bookInfo?.bookVip != 1, false, true, false
                    )
                ) {
                    return
                }

                // The exit prompt is considered only when the fragment is ready to exit, the book
                // has no extension and one minute has elapsed.
                if (fragment.isReadyToExit() && !fragment.viewModel.hasBookExtension &&
                    fragment.viewModel.oneMinuteElapsed
                ) {
                    if (fragment.pendingAddToLibrary && !fragment.viewModel.hasBookExtension) {
                        // The left button runs ExitReaderAction and the right runs
                        // AddToBookshelfAction. The dialog is shown in the fragment's child
                        // manager, and the back press is consumed.
                        CommonTwoDialog.newInstance(
                            null, getString(R.string.dialog_message_exit),
                            getString(R.string.no), getString(R.string.add)
                        ).apply {
                            onLeftClick = ExitReaderAction(fragment)
                            onRightClick = AddToBookshelfAction(fragment)
                            show(
                                fragment.childFragmentManager, "AddToLibraryDialog"
                            )
                        }
                        return
                    } else fragment.finishReading()
                } else fragment.finishReading()
            }
        }
        // Reached after finishReading, or when the container holds no ReaderFragment.
        super.onBackPressed()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Looked up by the tag given in readIntentData's replace.
        supportFragmentManager.findFragmentByTag(
            "ReaderFragment"
        )?.also { fragment ->
            if (fragment is ReaderFragment) fragment.onActivityResult(
                requestCode, resultCode, data
            )
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        supportFragmentManager.findFragmentById(android.R.id.content)?.also { fragment ->
            if (fragment is ReaderFragment) {
            }
        }
        return super.onKeyUp(keyCode, event)
    }


    /**
     * On regaining focus, the keyboard is hidden unless the reader settings view is showing.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val f =
                supportFragmentManager.findFragmentById(android.R.id.content) as? ReaderFragment?
            f?.also { f.mBinding.also { binding -> if (!binding.readerSettingView.isShown) InputMethodUtil.hideSoftInput(f.requireView()) } }
        }
    }

    companion object {

        fun start(
            context: Context, bookId: Int, chapterId: Int = 0,
            source: String = "other", position: String? = null
        ) {
            context.startActivity(createIntent(context, bookId, chapterId, source, position))
        }

        /**
         * Ids are stored as strings because readIntentData reads them with getStringExtra.
         */
        fun createIntent(
            context: Context,
            bookId: Int,
            chapterId: Int,
            source: String,
            position: String?
        ) =
            Intent(context, ReaderActivity::class.java).also {
                it.putExtra("book_id", bookId.toString())
                it.putExtra("chapter_id", chapterId.toString())
                it.putExtra("source_page", source)
                it.putExtra("source_position", position)
            }
    }
}
