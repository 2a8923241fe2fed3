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

/** The store home's banner shelf (type 109): the newest book's page and the most-read ranking, each shown by a book cover. */
internal fun ApiRoutes.storeBanners(): Map<String, Any?> {
    val newest = data.books.maxBy { it.createTime }
    fun banner(id: Int, title: String, link: String, picture: StubBook) = mapOf("id" to id.toString(), "data_type" to "link", "title" to title,
        "desc" to "", "app_link" to link, "img" to data.coverUrl(picture), "pop_position" to "", "event_id" to "", "group_id" to "")
    return recommend("Banners", 9, emptyList(), 109) + ("banners" to listOf(
        banner(1, newest.name, "noveldawn://navigation/novel/${newest.id}", newest),
        banner(2, rankTypes[0].second, "noveldawn://navigation/ranking/1", ranked(rankTypes[0].first)[0]),
    ))
}
