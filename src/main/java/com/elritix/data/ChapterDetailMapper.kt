/*
 * Converts a network ChapterDetailModel into ChapterDetail through the toChapterDetail extension
 * called inside with(ModelMapper).
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.ChapterDetail
import com.elritix.data.network.model.ChapterDetailModel

internal object ChapterDetailMapper : (ChapterDetailModel) -> ChapterDetail {

    override fun invoke(it: ChapterDetailModel): ChapterDetail {
        return with(ModelMapper) { it.toChapterDetail() }
    }
}
