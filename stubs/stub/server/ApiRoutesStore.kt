package stub.server

/** Routes of the API server stand-in for the store home, genres, rankings and search (registered by ApiRoutes' init). */
internal fun ApiRoutes.storeRoutes() {
    // A channel is a genre: its page holds one shelf of that genre's books.
    get("v1/channel.index") { call ->
        val genre = data.genres.firstOrNull { it.id.toString() == call.str("channel_id") } ?: data.genres[0]
        mapOf("title" to genre.name, "recommends" to listOf(recommend(genre.name, genre.id, data.books.filter { it.genreId == genre.id })))
    }
    // A store shelf opened on its own page (recommend/<id>): that shelf, or all of them for an unknown id.
    get("v1/item_recommend.index") { call ->
        val shelves = storeSections().filter { it["id"] == call.int("id") }.ifEmpty { storeSections() }
        mapOf("title" to shelves[0]["name"], "recommends" to shelves)
    }
}
