package stub.server

/** Routes of the API server stand-in for the book page, its index, top fans and comments (registered by ApiRoutes' init). */
internal fun ApiRoutes.detailRoutes() {
}
