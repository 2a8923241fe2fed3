package ya

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchFilterModel
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.SearchByBookNameModel
import com.elritix.data.search.network.model.SearchHotBookModel
import com.elritix.data.search.network.model.SearchHotModel
import com.elritix.data.search.network.model.SearchModel
import com.elritix.data.search.network.model.PlaceholderListModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The search endpoints SearchDataRepository calls. */
interface SearchApi {
    @POST("v1/search.books")
    fun searchBooks(@Body search: SearchModel): Single<PaginationModel<SearchBookModel>>

    /** searchBooks for a genre group's list, in the book form NewGenreListMapper reads (score and page views). */
    @POST("v1/search.books")
    fun searchGenreBooks(@Body search: SearchModel): Single<PaginationModel<com.elritix.data.network.model.SearchBookModel>>

    @POST("v1/search.filter")
    fun searchByFilter(@Body search: SearchModel): Single<SearchFilterModel>

    @POST("v1/search.by_name")
    fun searchBookByName(@Body search: SearchByBookNameModel): Single<PaginationModel<SearchBookModel>>

    @GET("v1/search.hot_books")
    fun hotBooks(@Query("section") section: Int): Single<SearchHotBookModel>

    @GET("v1/search.hot_words")
    fun hotWords(): Single<SearchHotModel>

    @GET("v1/search.hot_words_by_section")
    fun hotWordsBySection(@Query("section") section: Int): Single<Array<String>>

    /** The book names the search box shows as its placeholder; without num the server picks how many. */
    @GET("v1/search.placeholder")
    fun placeholderList(@Query("section") section: Int, @Query("num") num: Int?): Single<PlaceholderListModel>
}
