/*
 * Maps the book request's state onto the detail screen's loading indicator, its bottom card and
 * the error page.
 */
package app.framework.common.ui.bookdetail

import android.view.View
import resource.Resource
import resource.ResourceState

class BookErrorObserver(private val fragment: BookDetailFragment) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.state) {
            ResourceState.Loading -> {
                // The loading overlay and hidden bottom card apply only when book data is already
                // present.
                if (fragment.controller.hasBookData()) {
                    fragment.controller.showLoading(true)
                    fragment.mBinding.bottomCard.visibility = View.GONE
                }
            }

            ResourceState.Success -> {
                fragment.controller.showLoading(false)
                fragment.mBinding.bottomCard.visibility = View.VISIBLE
            }

            is ResourceState.Error -> {
                // An error replaces the page only when there is no book data to fall back on.
                if (!fragment.controller.hasBookData()) {
                    fragment.stateHelper.showError()
                }
            }

            else -> {}
        }
    }
}
