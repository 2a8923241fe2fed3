/*
 * Names a non-null list of NewGenreItem with a title string.
 */
package app.model

data class NewGenreGroup(val item: List<NewGenreItem>, val title: String)
