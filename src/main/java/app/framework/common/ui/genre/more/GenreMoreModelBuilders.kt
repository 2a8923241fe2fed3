package app.framework.common.ui.genre.more

import com.airbnb.epoxy.ModelCollector

/** Builds a genre book row with the given setup and adds it to the controller. */
inline fun ModelCollector.bookGenreListItem(modelInitializer: BookGenreListItemModel.() -> Unit) {
    add(BookGenreListItemModel().apply(modelInitializer))
}
