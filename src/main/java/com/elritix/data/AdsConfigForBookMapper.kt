/*
 * Function object that turns a network AdsConfigsModel into a ConfigMap through ModelMapper's
 * toAdsConfigs extension.
 */
package com.elritix.data

import com.elritix.data.network.model.AdsConfigsModel
import app.mapper.ModelMapper.toAdsConfigs
import app.model.ConfigMap

internal object AdsConfigForBookMapper : (AdsConfigsModel) -> ConfigMap {
    override fun invoke(it: AdsConfigsModel): ConfigMap = it.toAdsConfigs()
}
