/*
 * Loads the next page of notifications when the list scrolls near its end, unless the fragment is
 * in edit mode. Pages and errors are pushed into the view model's moreMessages stream for the
 * fragment to render. The request is tracked in the view model's disposables, so reset or
 * onCleared cancels it.
 */
package app.framework.common.ui.message

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import errors.ErrorMessageFormatter
import resource.Resource
import resource.ResourceState

class NotificationLoadMoreListener(
    val fragment: NotificationFragment,
    manager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(manager) {

    override fun fetchMoreData() {
        // While editing, the load flag is cleared and no request starts.
        if (fragment.isEditMode) {
            fragment.loadMoreListener.setIsLoadMore(false)
        } else {
            fragment.loadMoreListener.setIsLoadMore(true)
            fragment.controller.showLoadMore()

            fragment.viewModel
                .apply {
                    // The offset is the count of items already in the controller, e.g. 20 shown
                    // rows requests from offset 20.
                    repository.loadProducts(type, fragment.controller.totalItemCount)
                        .doOnSuccess {
                            // A null or empty page emits Empty instead of an empty list.
                            if (it.list.isNullOrEmpty()) {
                                moreMessages.onNext(Resource(ResourceState.Empty))
                            } else {
                                moreMessages.onNext(Resource(it))
                            }
                        }
                        .doOnError { t ->
                            moreMessages.onNext(
                                Resource(
                                    state = ResourceState.Error(ErrorMessageFormatter.parseError(t).code, ErrorMessageFormatter.parseError(t).desc)
                                )
                            )
                        }
                        .subscribe()
                        .also { disposables.add(it) }
                }
        }
    }
}
