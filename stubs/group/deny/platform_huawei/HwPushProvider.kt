// Stand-in for the Huawei push client (HMS Push), which Maven does not serve: it has no token
// and subscribes to nothing. PushRegistry only picks it on a Huawei build.
package group.deny.platform_huawei

import android.content.Context
import group.deny.platform_api.PushProvider

class HwPushProvider : PushProvider.PushCallbacks {
    override suspend fun fetchToken(): String = ""
    override fun subscribeBaseTopics(context: Context) {}
    override fun subscribeTopics(context: Context, vararg topics: String) {}
}
