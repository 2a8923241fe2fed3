/*
 * Error fallback that emits the held book when one exists, and otherwise re-emits the original
 * error.
 */
package com.elritix.data

import pa.BookInfo
import io.reactivex.Single

internal class BookDataRepositoryGetBook12(private val book: BookInfo?) : (Throwable) -> Single<BookInfo> {
    override fun invoke(e: Throwable): Single<BookInfo> =
        if (book != null) Single.just(book) else Single.error(e)
}
