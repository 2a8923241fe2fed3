/*
 * Turns cloud-shelf records from the network into local shelf entities and writes them in one
 * database transaction through SyncCloudShelfTask. The local provider supplies the database, and
 * the user id passed to the task comes from repository.providers.getBalance().
 */
package com.elritix.data

import com.elritix.data.database.SyncCloudShelfTask
import com.elritix.data.network.model.CloudShelfModel
import entity.CloudShelfItem
import pa.BookCategory

internal class CloudShelfPuller(private val repository: BookDataRepository) :
    (List<CloudShelfModel>) -> Set<Int> {
    override fun invoke(list: List<CloudShelfModel>): Set<Int> = repository.providers.localProvider.run {
        val items = list.map {
            // A null cover stays null; otherwise only its vert value is wrapped in BookCategory.
            CloudShelfItem(
                id = it.bookId,
                name = it.name,
                authorName = it.authorName,
                label = it.label,
                intro = it.intro,
                shortIntro = it.shortIntro,
                cover = it.cover?.let { image -> BookCategory(image.vert) },
                tags = it.tags,
                updateTime = it.updateTime,
                chapterCount = it.chapterCount,
                lastChapterId = it.lastChapterId,
                lastChapterTitle = it.lastChapterTitle
            )
        }
        val userId = repository.providers.getBalance()
        // Filled by the sync task with the ids it stores
        val set = LinkedHashSet<Int>()
        // The set is read only after runInTransaction returns, so the result reflects what the
        // task added. LinkedHashSet keeps the ids in insertion order and drops duplicates.
        databaseHolder.database.runInTransaction(SyncCloudShelfTask(this, items, userId, set))
        set
    }
}
