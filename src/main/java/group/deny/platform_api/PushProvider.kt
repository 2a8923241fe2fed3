package group.deny.platform_api

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The push platforms the app registers (by platform name) and the token request over them. */
object PushProvider {
    val providers: MutableMap<String, PushCallbacks> = linkedMapOf()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** One push platform's client: set-up, its token and its topic subscriptions. */
    interface PushCallbacks {
        fun init(context: Context) {}
        suspend fun fetchToken(): String
        fun subscribeBaseTopics(context: Context)
        fun subscribeTopics(context: Context, vararg topics: String)
        fun unsubscribeTopics(context: Context, topics: List<String>) {}
    }

    /** Asks every provider for its token and hands each non-empty one to [onToken] with the platform name. */
    fun requestToken(context: Context, onToken: (platform: String, token: String) -> Unit) {
        for ((platform, provider) in providers) {
            scope.launch {
                val token = provider.fetchToken()
                if (token.isNotEmpty()) onToken(platform, token)
            }
        }
    }
}
