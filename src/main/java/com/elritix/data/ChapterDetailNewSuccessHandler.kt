/*
 * Adapts a handler returning Any to one returning Unit: it calls handleSuccess with the model and
 * discards the result. Exceptions propagate.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel

internal class ChapterDetailNewSuccessHandler(
    private val handleSuccess: (ChapterDetailNewModel) -> Any,
) : (ChapterDetailNewModel) -> Unit {

    override fun invoke(model: ChapterDetailNewModel) {
        handleSuccess(model)
    }
}
