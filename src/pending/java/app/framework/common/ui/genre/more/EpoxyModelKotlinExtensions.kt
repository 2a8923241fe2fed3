package app.framework.common.ui.genre.more

import com.airbnb.epoxy.EpoxyController

/** Builds a genre book row with the given setup and adds it to the controller. */
inline fun EpoxyController.bookGenreListItem(modelInitializer: BookGenreListItemModel.() -> Unit) {
    add(BookGenreListItemModel().apply(modelInitializer))
}
