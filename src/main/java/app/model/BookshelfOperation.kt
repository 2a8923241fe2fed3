package app.model

/**
 * One change of the cloud bookshelf, numbered by its revision.
 */
data class BookshelfOperation(val revision: Long)
