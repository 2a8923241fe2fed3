/*
 * Reduces a new-book check to a single flag.
 */
package com.elritix.data

import com.elritix.data.network.model.CheckNewBookModel

/**
 * Mapper to transform [CheckNewBookModel] to boolean.
 */
internal object IsNewBookMapper : (CheckNewBookModel) -> Boolean {
    override fun invoke(it: CheckNewBookModel): Boolean {
        // Both sides are in whole seconds, so a limit equal to the current second already gives
        // false.
        return it.isNewBook && it.newBookLimitTime > System.currentTimeMillis() / 1000
    }
}
