/*
 * Returns the RetainViewModel scoped to the reader fragment, which its own factory creates on the
 * first call; later calls reuse that instance.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.payment.retain.RetainViewModel

class RetainViewModelInitializer(private val fragment: ReaderFragment) : () -> RetainViewModel {
    override fun invoke(): RetainViewModel {
        return ViewModelProvider(fragment, RetainViewModel.RetainViewModelFactory()).get(RetainViewModel::class.java)
    }
}
