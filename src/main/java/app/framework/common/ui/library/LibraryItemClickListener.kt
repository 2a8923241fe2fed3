/*
 * Handles taps on library list rows in one of two modes, chosen by whether the fragment's select
 * group is visible. In selection mode it adds or removes the book id from the adapter's selected
 * set and keeps a running count for the current search keyword in pendingIds. It then publishes
 * that count, reports the total selection size, and rebinds the tapped row. Outside selection mode
 * it opens the reader, unless the book's sectionId is 3 or 6, in which case it only shows a toast.
 */
package app.framework.common.ui.library

import android.view.View
import app.framework.common.ui.reader.ReaderActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import app.model.ExtendBookShelf

class LibraryItemClickListener(val fragment: LibraryFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment.mBinding.selectGroup.visibility == View.VISIBLE) {
            //勾选多选模式
            val bindingAdapter = fragment.folderBooksAdapter
            // The adapter position includes header rows, so they are subtracted to index the data
            // list; with one header, position 3 reads data[2].
            val item = bindingAdapter.data[position - bindingAdapter.headerLayoutCount] as ExtendBookShelf
            val bookId = item.bookShelf.bookId
            if (bindingAdapter.selectedIds.contains(bookId)) {
                bindingAdapter.selectedIds.remove(bookId)
                if (bindingAdapter.keyword.isNotEmpty()) {
                    val count = bindingAdapter.pendingIds[bindingAdapter.keyword]
                    if (count == null) {
                        // If a book is deselected under a keyword that has no count yet, the count
                        // is set to 0 rather than -1.
                        bindingAdapter.pendingIds[bindingAdapter.keyword] = 0
                    } else {
                        bindingAdapter.pendingIds[bindingAdapter.keyword] = count - 1
                    }
                }
            } else {
                bindingAdapter.selectedIds.add(bookId)
                if (bindingAdapter.keyword.isNotEmpty()) {
                    val count = bindingAdapter.pendingIds[bindingAdapter.keyword]
                    if (count == null) {
                        // The first selection made under a keyword starts its count at 1.
                        bindingAdapter.pendingIds[bindingAdapter.keyword] = 1
                    } else {
                        bindingAdapter.pendingIds[bindingAdapter.keyword] = count + 1
                    }
                }
            }
            //通知当前关键字下的选中数量
            if (bindingAdapter.keyword.isNotEmpty()) {
                val count = bindingAdapter.pendingIds[bindingAdapter.keyword]
                if (count != null) {
                    bindingAdapter.keywordSubject.subject.onNext(bindingAdapter.keyword to count)
                }
            }
            // The total counts every selected id, whatever keyword it was selected under.
            bindingAdapter.folderCountSubject.setValue(bindingAdapter.selectedIds.size)
            // Passing a payload lets the adapter rebind this row partially instead of in full.
            bindingAdapter.notifyItemChanged(position, 0)
        } else {
            val book = (fragment.folderBooksAdapter.data[position] as ExtendBookShelf).bookShelf
            val book2 = (fragment.folderBooksAdapter.data[position] as ExtendBookShelf).bookShelf
            // Rows whose bookId is 0 do nothing when tapped.
            if (book2.bookId != 0) {
                //分区 3、6 为漫画，只给出提示
                if (book.sectionId == 3 || book.sectionId == 6) {
                    ToastUtils.show(
                            fragment.requireContext(),
                            fragment.getString(R.string.library_warn_comic)
                    )
                } else {
                    ReaderActivity.start(fragment.requireContext(), book2.bookId, source = "library")
                }

            }
        }
    }

}
