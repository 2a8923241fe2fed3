package firebase

import android.content.Context
import app.framework.common.AppCallbacks
import app.framework.common.ui.activitycenter.ActivityCenterListeners
import com.google.firebase.messaging.FirebaseMessaging
import dispatch.TokenRequest
import group.deny.platform_api.PushProvider
import kotlin.coroutines.suspendCoroutine
import q6.g_2
import q6.h_2
import util.ArrayUtils

class FirebasePushProvider : PushProvider.PushCallbacks {

    override fun subscribeTopicList(context: Context, topics: List<String>) {
        for (topic in topics) {
            FirebaseMessaging.c().k.q(ActivityCenterListeners(topic, 8))
        }
    }

    override fun subscribeBaseTopics(context: Context) {
        FirebaseMessaging.c().k.q(AppCallbacks("all"))
        FirebaseMessaging.c().k.q(ActivityCenterListeners("debug", 8))
    }

    /**
     * Never throws for a failed task: ContinuationListener resumes with an empty string, so
     * callers must check for it.
     */
    override suspend fun fetchToken(): String {
        return suspendCoroutine<String> {
            val messaging: FirebaseMessaging = FirebaseMessaging.c()
            val task: g_2<String>
            val instanceId = messaging.b
            // Both branches end in a task observed by the same listener, which resumes the
            // coroutine.
            if (instanceId != null) {
                task = instanceId.b()
            } else {
                // Otherwise a fresh completion source is passed to TokenRequest on messaging.h and
                // its task is awaited.
                val taskCompletionSource: h_2<String> = h_2<String>()
                messaging.h.execute(TokenRequest(messaging, taskCompletionSource, 2))
                task = taskCompletionSource.a
            }
            task.c(ContinuationListener(it))
        }
    }

    override fun subscribeTopics(context: Context, vararg topics: String) {
        // Builds a nested list whose result is not used.
        ArrayUtils.listOfElements(ArrayUtils.asList(1, 2, 3))

        topics.forEach {
            FirebaseMessaging.c().k.q(AppCallbacks(it))
        }
    }
}
