/*
 * Builds a PreferenceBookList from its network model. Regular books and acts go through
 * ModelMapper. Free books are copied field by field. The page values and currentClass pass through
 * as they are.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.FreeBook
import app.model.BookCover
import app.model.PreferenceBookList
import com.elritix.data.network.model.PreferenceBookListModel

class PreferenceBookListMapper : (PreferenceBookListModel) -> PreferenceBookList {
    override fun invoke(target: PreferenceBookListModel): PreferenceBookList {
        return PreferenceBookList(
            list = target.list.map { with(ModelMapper) { it.toBook() } },
            freeList = target.freeList.map {
                FreeBook(
                    bookCover = it.cover?.run { BookCover(vert = vert) },
                    bookId = it.bookId,
                    bookName = it.bookName,
                    bookScore = it.bookScore,
                    bookUpdate = it.bookUpdate,
                    className = it.className,
                    limitEndTime = it.limitEndTime,
                    sectionId = it.sectionId,
                    subclassId = it.subclassId,
                    updateTime = it.updateTime
                )
            },
            acts = target.acts.map { with(ModelMapper) { it.toActAll() } },
            likeBookPage = target.likeBookPage,
            otherBookPage = target.otherBookPage,
            currentClass = target.currentClass
        )
    }
}
