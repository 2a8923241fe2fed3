/*
 * Maps each report info model to a TortBookInfo with title, intro, type and url, keeping list
 * order. An empty list gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.TortBookInfoModel
import app.model.TortBookInfo

internal object ReportInfoMapper : (List<TortBookInfoModel>) -> List<TortBookInfo> {

    override fun invoke(it: List<TortBookInfoModel>) = it.map { i ->
        TortBookInfo(
            title = i.title,
            intro = i.intro,
            type = i.type,
            url = i.url
        )
    }
}
