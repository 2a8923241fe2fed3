/*
 * Converts a ChapterDetailNewModel into a ChapterUnlock through ModelMapper's toChapterDetailNew,
 * adding no handling of its own.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.ChapterUnlock
import com.elritix.data.network.model.ChapterDetailNewModel

object TryUnlockChapterMapper2 : (ChapterDetailNewModel) -> ChapterUnlock {
    override fun invoke(it: ChapterDetailNewModel): ChapterUnlock {
        return with(ModelMapper) { it.toChapterDetailNew() }
    }
}
