package app.framework.common.ui.main

import io.reactivex.functions.Consumer

/**
 * MainActivity's handlers of view-model events, picked by [kind]. Kind 1 handles the splash
 * screen's finish: the main screen under it is shown again, so its badges are refreshed.
 */
class MainEventConsumer(private val activity: MainActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(event: Any) {
        when (kind) {
            1 -> activity.mainViewModel.badgeTriggerSubject.onNext(Unit)
        }
    }
}
