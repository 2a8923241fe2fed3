package app.framework.common.ui.genre.epoxy_models

import com.airbnb.epoxy.EpoxyController

/** Builds a genre model with the given setup and adds it to the controller. */
inline fun EpoxyController.genreTopItem(modelInitializer: GenreTopItemModel.() -> Unit) {
    add(GenreTopItemModel().apply(modelInitializer))
}

inline fun EpoxyController.genreTitleItem(modelInitializer: GenreTitleItem_.() -> Unit) {
    add(GenreTitleItem_().apply(modelInitializer))
}

inline fun EpoxyController.genreItem(modelInitializer: GenreItemModel.() -> Unit) {
    add(GenreItemModel().apply(modelInitializer))
}
