package com.elritix.data

import com.elritix.data.network.model.ShareInfoModel
import app.model.ShareInfo2

internal object ShareInfoFunction : (ShareInfoModel) -> ShareInfo2 {

    override fun invoke(it: ShareInfoModel): ShareInfo2 {
        // Arguments are positional: content, logo, url and title must follow the constructor
        // order.
        return ShareInfo2(it.content, it.logo, it.url, it.title)
    }
}
