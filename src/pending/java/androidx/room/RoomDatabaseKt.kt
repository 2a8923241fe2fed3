/*
 * Builds a coroutine context that pins a Room transaction to one acquired transaction thread and
 * tags it with an id. Completion of the caller's job cancels controlJob, which frees that thread.
 */
@file:JvmName("RoomDatabaseKt")

package androidx.room

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement

public suspend fun RoomDatabase.createTransactionContext(): CoroutineContext {
    val controlJob = Job()
    // Release the transaction thread once the calling coroutine completes.
    coroutineContext[Job]?.invokeOnCompletion {
        controlJob.cancel()
    }
    val dispatcher = transactionExecutor.acquireTransactionThread(controlJob)
    val transactionElement = TransactionElement(controlJob, dispatcher)
    // The id is controlJob's identity hash, set on whatever thread resumes the coroutine.
    val threadLocalElement =
        suspendingTransactionId.asContextElement(System.identityHashCode(controlJob))
    return dispatcher + transactionElement + threadLocalElement
}
