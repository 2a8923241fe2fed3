package stub.server

/** Routes of the API server stand-in for the library, history and downloads (registered by ApiRoutes' init). */
internal fun ApiRoutes.libraryRoutes() {
}
