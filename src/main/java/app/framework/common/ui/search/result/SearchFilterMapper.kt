/*
 * Wraps a loaded book filter in a Resource so it has the same type as the error path.
 */
package app.framework.common.ui.search.result

import app.model.BookFilter
import resource.Resource

object SearchFilterMapper : (BookFilter) -> Resource<BookFilter> {
    override fun invoke(filter: BookFilter): Resource<BookFilter> {
        return Resource(filter)
    }
}
