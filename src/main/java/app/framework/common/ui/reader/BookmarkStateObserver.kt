/*
 * Drives the bookmark panel from a resource's state. On success it sets the adapter's highlight
 * flags from the night-mode setting, loads the data and shows the content. Loading and empty
 * switch the state helper, errors show a formatted toast, and any other state is ignored.
 */
package app.framework.common.ui.reader

import com.google.android.play.core.assetpacks.ToastUtils
import errors.ErrorMessageFormatter
import app.model.Bookmark
import resource.Resource
import resource.ResourceState

class BookmarkStateObserver(private val fragment: ReaderFragment) :
    (Resource<List<Bookmark>>) -> Unit {

    override fun invoke(resource: Resource<List<Bookmark>>) {
        when (resource.state) {
            ResourceState.Success -> {
                fragment.bookmarkAdapter.apply {
                    val dayMode = !fragment.settings().isNightMode()

                    // Day mode highlights the line and night mode highlights the description, so
                    // exactly one flag is true.
                    this.highlightLine = dayMode
                    this.highlightDesc = !dayMode
                }
                fragment.bookmarkAdapter.setNewData(resource.data)
                fragment.bookmarkStateHelper.showContent()
            }
            ResourceState.Loading -> fragment.bookmarkStateHelper.showLoading()
            ResourceState.Empty -> fragment.bookmarkStateHelper.showEmpty()
            is ResourceState.Error -> ToastUtils.show(
                fragment.requireContext(), ErrorMessageFormatter.format(
                    fragment.requireContext(), resource.state.code, resource.state.desc
                )
            )
            else -> {}
        }
    }
}
