/*
 * Shows a bottom-anchored dialog with a shelf book's name, category, status, last-read chapter and
 * cover. Each action button hands the book to a callback the caller can replace. Set bookInfo, or
 * its alias book, before onViewCreated, or the fields stay at their layout defaults. Callbacks are
 * looked up when a button is tapped, so they can be assigned at any time. The no-argument setters
 * onDetailClick, onDeleteClick and onMoveClick also overwrite the matching book callbacks, so
 * whichever of a pair is assigned last takes effect.
 */
package app.framework.common.ui.library.dialog

import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.noveldawn.app.R
import databinding.BookInfoDialogBinding
import app.model.ExtendBookShelf

class LibraryBookInfoDialog : DialogFragment() {
    companion object {
        /** Read by the decompiled Java click dispatchers. */
        const val CLASS_INIT = 0
        /**
         * Used as the color value 0, which is fully transparent, for the window background and the
         * decor view.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * A missing arguments bundle or a missing key both yield false; this flag only changes the
     * move-into button label.
     */
    private val isFolderBook by lazy { arguments?.getBoolean("is_folder_book") ?: false }

    /**
     * The view is inflated with no parent on first access, and onCreateView returns its root.
     */
    private val mBinding by lazy {
        BookInfoDialogBinding.bind(layoutInflater.inflate(R.layout.dialog_book_info, null, false))
    }

    /**
     * When this is null, every action button tap returns without calling its callback.
     */
    @JvmField
    var bookInfo: ExtendBookShelf? = null

    /**
     * Each callback defaults to a no-op, so a tap before assignment does nothing.
     */
    var onOpenDetail: (ExtendBookShelf) -> Unit = {}

    var onOpenCatelog: (ExtendBookShelf) -> Unit = {}

    var onDelete: (ExtendBookShelf) -> Unit = {}

    var onReadNow: (ExtendBookShelf) -> Unit = {}

    @JvmField
    var onMoveInto: (ExtendBookShelf) -> Unit = {}

    @JvmField
    var onRemove: (ExtendBookShelf) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created; if it is null, the layout changes are
        // skipped.
        dialog?.window?.run {
            //背景透明
            setBackgroundDrawable(ColorDrawable(DEFAULT_INT))
            decorView.setBackgroundColor(DEFAULT_INT)
            //此处可以设置dialog显示的位置
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookInfo?.let {
            mBinding.bookName.text = it.bookShelf.bookName
            mBinding.subClassName.text = it.bookShelf.subClassName
            // A bookStatus of 2 shows the finished label; any other value shows updating.
            mBinding.bookStatus.text =
                    if (it.bookShelf.bookStatus == 2) getString(R.string.book_finished_briefness) else getString(R.string.updating)
            // indexPosition is zero-based and shown one-based, so 0 is displayed as 1.
            mBinding.latestRead.text = String.format(requireContext().getString(R.string.dialog_book_info_latest_read), it.indexPosition + 1)
            // The move-out button appears only for books with a non-empty folderName.
            mBinding.actionBookMoveOut.visibility = if (it.bookShelf.folderName.isNotEmpty()) View.VISIBLE else View.GONE
            // The vertical cover may be null; a placeholder shows while loading and default_cover
            // shows on error.
            GlideApp.with(this).load(it.bookShelf.cover?.vert).transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover)).into(mBinding.cover)
        }
        // Each listener reads bookInfo at tap time, so a book set after the view exists is still
        // used.
        mBinding.actionBookDetail.setOnClickListener { onOpenDetail(bookInfo ?: return@setOnClickListener) }
        mBinding.actionOpenCatalog.setOnClickListener { onOpenCatelog(bookInfo ?: return@setOnClickListener) }
        mBinding.actionReadNow.setOnClickListener { onReadNow(bookInfo ?: return@setOnClickListener) }
        mBinding.actionDelete.setOnClickListener { onDelete(bookInfo ?: return@setOnClickListener) }
        mBinding.actionMoveInto.text =
                if (isFolderBook) getString(R.string.move_into_other_collection) else getString(R.string.move_into_collection)
        mBinding.actionMoveInto.setOnClickListener { onMoveInto(bookInfo ?: return@setOnClickListener) }
        mBinding.actionBookMoveOut.setOnClickListener { onRemove(bookInfo ?: return@setOnClickListener) }
        // The download view is looked up by id and wired only if found; the tap calls whatever
        // onDownloadClick holds at that moment.
        view.findViewById<View>(R.id.action_download)?.setOnClickListener { onDownloadClick() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the BottomDialog style and cancels on a tap outside the dialog.
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }
    // The names the library screen sets: the book, and actions that take no argument. Setting
    // one of them sets the button action that goes with it.
    var book: ExtendBookShelf?
        get() = bookInfo
        set(value) {
            bookInfo = value
        }
    var onCloseClick: () -> Unit = {}
    var onDetailClick: () -> Unit = {}
        set(value) {
            field = value
            // The wrapper ignores the book argument and just runs the no-argument action.
            onOpenDetail = { value() }
        }
    var onDeleteClick: () -> Unit = {}
        set(value) {
            field = value
            onDelete = { value() }
        }
    var onMoveClick: () -> Unit = {}
        set(value) {
            field = value
            // onMoveClick drives the move-out button through onRemove, not the move-into button.
            onRemove = { value() }
        }
    var onDownloadClick: () -> Unit = {}
    var onShareClick: () -> Unit = {}

    /** An action on the dialog's book that a shared click dispatcher runs. */
    var onAction: (ExtendBookShelf) -> Unit = {}
}
