/*
 * A shared callback whose invoke does nothing, for calls that require a starter.
 */
package app.framework.common.ui.library

object NoopAction : () -> Unit {
    override fun invoke() {
    }
}
