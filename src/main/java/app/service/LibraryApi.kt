/*
 * Library queries over books and recommendation lists. loadFavorites and loadSubscribed return
 * Flowables, which may emit several lists over time. The rest return Singles that emit once.
 */
package app.service

import app.model.Book
import app.model.StoreRecommend
import app.model.SubRecommend
import app.model.UpdateBookList
import io.reactivex.Flowable
import io.reactivex.Single

interface LibraryApi {
    fun loadShelfItems(page: Int, uri: String, skuId: Int?, count: Int?): Single<UpdateBookList>

    fun loadCollection(index: Int, pageSize: Int?): Single<SubRecommend>

    fun loadFavorites(uri: String, isChapter: Int?, isSerial: Boolean): Flowable<MutableList<StoreRecommend>>

    fun loadReadHistory(type: String, filterType: Int?): Single<SubRecommend>

    /**
     * Only refVal is required. pageType and pageNum default to null and orderBy to an empty
     * string, so a call with one argument is valid.
     */
    fun loadRecent(refVal: Int, pageType: Int? = null, pageNum: Int? = null, orderBy: String = ""): Single<MutableList<Book>>

    fun loadSubscribed(type: Int?, pageNum: Boolean, pageType: Int): Flowable<MutableList<StoreRecommend>>

    fun loadAllBooks(PageNum: Int, PageType: Int): Single<StoreRecommend>
}
