/*
 * Copies chapter id, author name, avatar and author word from the network ChapterAuthorWordModel
 * into ChapterAuthorWord field by field, with no defaults.
 */
package com.elritix.data

import app.model.ChapterAuthorWord
import com.elritix.data.network.model.ChapterAuthorWordModel

internal object ChapterAuthorWordMapper : (ChapterAuthorWordModel) -> ChapterAuthorWord {

    override fun invoke(it: ChapterAuthorWordModel): ChapterAuthorWord {
        return ChapterAuthorWord(
            chapterId = it.chapterId,
            authorName = it.authorName,
            authorAvatar = it.authorAvatar,
            authorWord = it.authorWord
        )
    }
}
