package mapper

import app.model.Book
import app.model.BookFilter
import app.model.SortItem
import app.model.StatusItem
import app.model.TagItem
import com.elritix.data.network.model.SearchFilterModel
import app.model.Image
import app.model.Pagination
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel

/** A found book as the app's Book; its update time is the mapping time in whole seconds. */
fun SearchBookModel.toBook(): Book = Book(
    id, sectionId, userId, name, authorName, label, intro, shortIntro, tags, updateTime, chapterCount,
    lastChapterId, lastChapterTitle, wordCount, status, className, subclassName, wholeSubscribe,
    voteNumber, readNumber, badgeText, evaluation, cover?.let { Image(it.vert) },
    System.currentTimeMillis() / 1000, false, score, bookTag, createTime, copyright, isOriginal,
    ageClass, authorHomeLink, totalPv, vipBookLabel, bookVip, isVipPreempt
)

/** The page's counters with the items that [items] builds. */
fun <T, R> PaginationModel<T>.toPagination(items: () -> List<R>): Pagination<R> =
    Pagination(items(), total, next, nextToken)

/** The search filters as the app's BookFilter, each list in the server's order. */
fun SearchFilterModel.toFilter(): BookFilter = BookFilter(
    tags.map { TagItem(it.tagName, it.bookNum) },
    status.map { StatusItem(it.statusId, it.statusName) },
    sort.map { SortItem(it.id, it.code, it.name) }
)
