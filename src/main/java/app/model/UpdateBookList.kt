/*
 * Pairs a title with a list of Book as one immutable value.
 */
package app.model

data class UpdateBookList(val title: String, val list: List<Book>)
