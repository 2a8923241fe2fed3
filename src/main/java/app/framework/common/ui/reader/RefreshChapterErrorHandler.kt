/*
 * Reports an error through the model's errorSubject, using the resolved code and description in a
 * ResourceState.Error.
 */
package app.framework.common.ui.reader

import errors.resolve
import resource.ResourceState

internal class RefreshChapterErrorHandler(
    private val model: BookReaderViewModel
): (Throwable) -> Unit  {

    override fun invoke(error: Throwable) {
        model.errorSubject.onNext(ResourceState.Error(error.resolve().code, error.resolve().desc))
    }

}
