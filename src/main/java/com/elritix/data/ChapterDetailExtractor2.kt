/*
 * Returns the chapter field of a ChapterDetailNewModel, as ChapterDetailExtractor does, discarding
 * its status and balance.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailNewModel

internal object ChapterDetailExtractor2 : (ChapterDetailNewModel) -> ChapterDetailModel {

    override fun invoke(it: ChapterDetailNewModel): ChapterDetailModel {
        return it.chapter
    }
}
