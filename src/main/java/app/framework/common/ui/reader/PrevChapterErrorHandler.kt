/*
 * Publishes an error on the model's errorSubject as a ResourceState.Error built from the resolved
 * code and description.
 */
package app.framework.common.ui.reader

import errors.resolve
import resource.ResourceState

internal class PrevChapterErrorHandler(
    private val model: BookReaderViewModel
): (Throwable) -> Unit  {

    override fun invoke(error: Throwable) {
        model.errorSubject.onNext(ResourceState.Error(error.resolve().code, error.resolve().desc))
    }

}
