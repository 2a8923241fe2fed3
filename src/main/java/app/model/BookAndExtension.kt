/*
 * Pairs one Book with one BookExtension as a single value.
 */
package app.model

data class BookAndExtension(val book: Book, val extension: BookExtension)
