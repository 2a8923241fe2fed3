package app.sync

/**
 * An entry of the shelf the app sends to the cloud: a book or a folder of books.
 */
interface BookShelfLocalItem
