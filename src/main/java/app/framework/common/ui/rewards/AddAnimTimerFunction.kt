/*
 * Timer callback that ignores the tick value and pushes true into the view model's animation
 * stream.
 */
package app.framework.common.ui.rewards

private class AddAnimTimerFunction(private val model: MissionViewModel) : Function1<Long, Unit> {
    override fun invoke(time: Long) {
        model.animSubject.onNext(true)
    }
}
