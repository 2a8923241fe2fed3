/*
 * Handles Firebase Cloud Messaging topic subscriptions and token retrieval for PushProvider,
 * getting the FirebaseMessaging singleton on every call; the Context parameters are not read.
 * fetchToken suspends until the token task completes and resumes through ContinuationListener,
 * which gives an empty string on failure.
 */
package firebase

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import group.deny.platform_api.PushProvider
import kotlin.coroutines.suspendCoroutine

class FirebasePushProvider : PushProvider.PushCallbacks {

    override fun unsubscribeTopics(context: Context, topics: List<String>) {
        for (topic in topics) {
            // The returned Task is not observed, so a failed unsubscribe goes unnoticed.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        }
    }

    override fun subscribeBaseTopics(context: Context) {
        // Each call joins "all" and leaves "debug".
        FirebaseMessaging.getInstance().subscribeToTopic("all")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("debug")
    }

    override suspend fun fetchToken(): String {
        return suspendCoroutine<String> {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(ContinuationListener(it))
        }
    }

    override fun subscribeTopics(context: Context, vararg topics: String) {
        // Builds a nested list whose result is not used.
        listOf(listOf(1, 2, 3))

        topics.forEach {
            FirebaseMessaging.getInstance().subscribeToTopic(it)
        }

    }
}
