/*
 * Maps cloud shelf network models into CloudShelfItem values one by one, copying ids, names, the
 * last chapter title, the update time and the label unchanged.
 */
package com.elritix.data

import domain.CloudShelfItem
import com.elritix.data.network.model.CloudShelfModel
import app.view.ViewFinder

internal object CloudShelfContentMapper :
        (List<CloudShelfModel>) -> List<CloudShelfItem> {

    override fun invoke(it: List<CloudShelfModel>): List<CloudShelfItem> {
        // A null cover stays null instead of going through ViewFinder.toImage. updated is true
        // only when the model's value is 1, so 0 or 2 read as false.
        return it.map { model ->
            CloudShelfItem(
                bookId = model.bookId,
                bookName = model.bookName,
                authorName = model.authorName,
                lastChapterId = model.lastChapterId,
                lastChapterTitle = model.lastChapterTitle,
                updateTime = model.updateTime,
                cover = model.cover?.let { image -> ViewFinder.toImage(image) },
                updated = model.updated == 1,
                label = model.label
            )
        }
    }
}
