package stub.server

/** Routes of the API server stand-in for the reader, bookmarks, the end page, chapter unlock and gifts (registered by ApiRoutes' init). */
internal fun ApiRoutes.readerRoutes() {
}
