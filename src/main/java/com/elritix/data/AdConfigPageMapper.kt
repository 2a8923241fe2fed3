/*
 * Function object that wraps AppHelper.toHbConfig to turn a stored entity.AdConfig into the app's
 * AdConfig.
 */
package com.elritix.data

import app.support.AppHelper
import app.model.AdConfig

internal object AdConfigPageMapper : (entity.AdConfig) -> AdConfig {
    override fun invoke(it: entity.AdConfig): AdConfig = AppHelper.toHbConfig(it)
}
