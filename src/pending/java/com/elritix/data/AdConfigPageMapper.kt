package com.elritix.data

import entity.AdConfigEntity
import mapper.toAdConfig
import app.model.AdConfig

internal object AdConfigPageMapper : (AdConfigEntity) -> AdConfig {
    /**
     * Turns a stored entity into the model through toAdConfig, usable directly in map.
     */
    override fun invoke(it: AdConfigEntity): AdConfig = it.toAdConfig()
}
