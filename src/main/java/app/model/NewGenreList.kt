/*
 * Wraps a list of genre groups as one immutable value.
 */
package app.model

data class NewGenreList(val list : List<NewGenreGroup>)
