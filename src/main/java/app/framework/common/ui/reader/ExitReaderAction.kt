/*
 * Callable that closes the reader by calling the fragment's exit routine.
 */
package app.framework.common.ui.reader

class ExitReaderAction(private val fragment: ReaderFragment) : () -> Unit {
    override fun invoke() {
        fragment.exitReader()
    }
}
