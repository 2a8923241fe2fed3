package app.framework.common.ui.home.more

import com.airbnb.epoxy.ModelCollector

/** Builds a "more" book row with the given setup and adds it to the controller. */
inline fun ModelCollector.bookMoreListItem(modelInitializer: BookMoreListItemModel.() -> Unit) {
    add(BookMoreListItemModel().apply(modelInitializer))
}
