/*
 * Performs the same conversion as ChapterDetailMapper: toChapterDetail inside with(ModelMapper)
 * turns ChapterDetailModel into ChapterDetail.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.ChapterDetail
import com.elritix.data.network.model.ChapterDetailModel

internal object ChapterDetailMapper2 : (ChapterDetailModel) -> ChapterDetail {

    override fun invoke(it: ChapterDetailModel): ChapterDetail {
        return with(ModelMapper) { it.toChapterDetail() }
    }
}
