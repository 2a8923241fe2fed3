package ta

/**
 * An entry of the cloud bookshelf: a book or a folder of books.
 */
interface BookShelfRemoteItem
