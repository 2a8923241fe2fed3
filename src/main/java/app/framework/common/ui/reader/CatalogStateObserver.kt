/*
 * Drives the catalog panel from the chapter-list resource. Loading and error states switch the
 * panel's state view. Success either hands off to the reader activity or fills the chapter list.
 */
package app.framework.common.ui.reader

import com.noveldawn.app.R
import app.model.Chapter
import resource.Resource
import resource.ResourceState

internal class CatalogStateObserver(
    private val fragment: ReaderFragment
) : (Resource<List<Chapter>>) -> Unit {
    override fun invoke(resource: Resource<List<Chapter>>) {
        when (resource.state) {
            ResourceState.Loading -> {
                fragment.mBookIndexStateHelper.showLoading()
            }
            ResourceState.Success -> {
                // The flag is cleared before the reader starts, so a later success fills the
                // catalog instead of opening the reader again. The return skips filling the list.
                if (fragment.pendingOpenReader) {
                    fragment.pendingOpenReader = false
                    ReaderActivity.start(
                        fragment.requireContext(),
                        fragment.bookId
                    )
                    return
                }
                val chapters = resource.data
                // Null data and an empty list both show the empty state.
                if (chapters.isNullOrEmpty()) {
                    fragment.mBookIndexStateHelper.showEmpty()
                } else {
                    fragment.mBookIndexStateHelper.showContent()
                    fragment.mAdapter.update(
                        dark = fragment.pageLayout.config.isNightMode(),
                        night = fragment.pageLayout.config.isNightMode()
                    )
                    fragment.mAdapter.clearAdd(chapters)
                    // The total text is built from the list size: with 120 chapters, the format
                    // string receives "120".
                    fragment.mBinding.chaptersTotalDes.text = fragment
                        .getString(R.string.reader_catalog_chapters_total_des)
                        .format(chapters.size.toString())
                    // Scrolls to the current chapter's index and records that the catalog has been
                    // positioned.
                    fragment.mBinding.readerCatalog.setSelection(
                        fragment.findChapterIndex(fragment.viewModel.currentChapter.id)
                    )
                    fragment.catalogPositioned = true
                }
            }
            is ResourceState.Error -> {
                fragment.mBookIndexStateHelper.showError()
            }
            else -> {}
        }
    }
}
