/*
 * Puts a push provider into the shared PushProvider.providers map under the key "Google". The
 * first condition compares equal literals, so the Firebase provider is the one stored.
 */
package platform

import firebase.FirebasePushProvider
import group.deny.platform_api.PushProvider
import group.deny.platform_huawei.HwPushProvider

object PushRegistry {

    /**
     * あらかじめ各種プッシュ通知専用プロバイダーを保持できるようにします。
     */
    fun registerProviders() {
        if ("Google" == "Google") {
            val provider = FirebasePushProvider()
            PushProvider.providers["Google"] = provider
        } else if ("Google" == "Huawei") {
            val provider = HwPushProvider()
            PushProvider.providers["Google"] = provider
        }
    }
}
