package stub.server

/** Routes of the API server stand-in for the store home, genres, rankings and search (registered by ApiRoutes' init). */
internal fun ApiRoutes.storeRoutes() {
}
