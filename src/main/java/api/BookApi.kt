/*
 * Declares the book-related remote calls, each returning an RxJava Single that emits one result;
 * fetchRanking and fetchRecommend leave the emitted type open as Single<*>.
 */
package api

import entity.StoryCommentPost
import app.model.Notice
import io.reactivex.Single

interface BookApi {
    fun fetchBookList(type: Int, size: Int, orderBy: Int, hotTag: String, orderMode: Int): Single<StoryCommentPost>

    fun fetchBookStatus(id: Int, flag: Boolean): Single<Notice>

    fun fetchRanking(rankType: Int, page: Int?, subRankType: Int, lastId: Int?, pageSize: Int?, period: Int): Single<*>

    fun fetchRecommend(bookId: Int, categoryId: Int?, page: Int?, pageSize: Int?): Single<*>

    fun fetchBook(id: Int): Single<Notice>
}
