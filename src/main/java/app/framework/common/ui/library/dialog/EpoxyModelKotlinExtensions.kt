package app.framework.common.ui.library.dialog

import com.airbnb.epoxy.EpoxyController

/** Builds a recommend-dialog book model with the given setup and adds it to the controller. */
inline fun EpoxyController.recommendDialogSixItem(modelInitializer: RecommendDialogSixItemModel.() -> Unit) {
    add(RecommendDialogSixItemModel().apply(modelInitializer))
}
