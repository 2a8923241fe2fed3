/*
 * Adds one builder per model class to EpoxyController: three load-more footer states and a
 * pager-snapping carousel.
 */
package app.framework.common.ui.home.epoxy_models

import com.airbnb.epoxy.EpoxyController

/** Builds a footer model with the given setup and adds it to the controller. */
inline fun EpoxyController.loadMoreEndedItem(modelInitializer: LoadMoreEndedItemModel.() -> Unit) {
    // apply runs the caller's block before add, so the model is fully set when the controller
    // takes it.
    add(LoadMoreEndedItemModel().apply(modelInitializer))
}

inline fun EpoxyController.loadMoreFailedItem(modelInitializer: LoadMoreFailedItemModel.() -> Unit) {
    add(LoadMoreFailedItemModel().apply(modelInitializer))
}

inline fun EpoxyController.loadMoreViewItem(modelInitializer: LoadMoreViewItemModel.() -> Unit) {
    add(LoadMoreViewItemModel().apply(modelInitializer))
}

inline fun EpoxyController.carouselPagerSnap(modelInitializer: CarouselPagerSnapModel.() -> Unit) {
    add(CarouselPagerSnapModel().apply(modelInitializer))
}
