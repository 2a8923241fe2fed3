/*
 * Unwraps a ChapterDetailNewModel to its chapter field. The success flag, code and balance are
 * dropped, so they are no longer available after this step.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailNewModel

internal object ChapterDetailExtractor : (ChapterDetailNewModel) -> ChapterDetailModel {

    override fun invoke(it: ChapterDetailNewModel): ChapterDetailModel {
        return it.chapter
    }
}
