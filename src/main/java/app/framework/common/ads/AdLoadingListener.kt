package app.framework.common.ads

import app.model.AdConfig

/** What a screen hears from its AdDelegateFragment about its pages' ads. */
interface AdLoadingListener {
    fun setAdConfigs(configs: Map<String, AdConfig>)

    fun updateShowNum(page: String, showNum: Int)

    fun setInterstitialState(loadingState: LoadingState)

    fun setBannerState(loadingState: LoadingState)

    fun refreshPosition(page: String)
}
