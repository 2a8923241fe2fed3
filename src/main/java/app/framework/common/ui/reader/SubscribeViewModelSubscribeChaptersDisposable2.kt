/*
 * Error handler that parses the throwable and pushes its code and description as a pair into
 * catalogEntries.
 */
package app.framework.common.ui.reader

import errors.ErrorMessageFormatter

internal class SubscribeViewModelSubscribeChaptersDisposable2(
    private val viewModel: SubscribeViewModel
) : Function1<kotlin.Throwable, kotlin.Unit> {
    override fun invoke(it: kotlin.Throwable) {
        viewModel.catalogEntries.onNext(ErrorMessageFormatter.parse(it).code to ErrorMessageFormatter.parse(it).desc)
    }
}
