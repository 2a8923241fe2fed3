package com.elritix.data.search

import android.content.Context
import androidx.room.Room
import com.elritix.common.network.ApiClient
import com.elritix.data.search.database.AppDataBase
import com.elritix.data.searchcache.CacheClient
import libraryversion.SearchCache
import ya.SearchApi

/** What SearchDataRepository reads: the search-history database, the search cache and the search API. */
interface SearchDataSources {
    val holder: Lazy<AppDataBase>
    val cache: SearchCache
    val api: SearchApi
}

/** The sources MatrixApplication builds once; the database opens on first use. */
class SearchStore(context: Context, client: ApiClient) : SearchDataSources {
    override val holder: Lazy<AppDataBase> = lazy {
        Room.databaseBuilder(context.applicationContext, AppDataBase::class.java, "search").allowMainThreadQueries().build()
    }
    override val cache = SearchCache(CacheClient(context))
    override val api: SearchApi = client.service(SearchApi::class.java)
}
