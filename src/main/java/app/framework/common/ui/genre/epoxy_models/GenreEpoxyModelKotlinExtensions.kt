package app.framework.common.ui.genre.epoxy_models

import com.airbnb.epoxy.ModelCollector

/** Builds each genre row model with the given setup and adds it to the controller. */
inline fun ModelCollector.genreTitleItem(modelInitializer: GenreTitleItem_.() -> Unit) {
    add(GenreTitleItem_().apply(modelInitializer))
}

inline fun ModelCollector.genreItem(modelInitializer: GenreItemModel.() -> Unit) {
    add(GenreItemModel().apply(modelInitializer))
}

inline fun ModelCollector.genreTopItem(modelInitializer: GenreTopItemModel.() -> Unit) {
    add(GenreTopItemModel().apply(modelInitializer))
}
