/*
 * Profile screen outcomes: a finished operation, or a coded error.
 */
package app.framework.common.ui.profile

sealed class ProfileEvent {

    object PendingEvent : ProfileEvent()

    class ErrorEvent(val code: Int, val message: String) : ProfileEvent()
}
