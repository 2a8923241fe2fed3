/*
 * Queues a bookshelf push whatever the Boolean result, true or false.
 */
package app.framework.common.ui.bookdetail

import app.work.WorkScheduler

class DeleteResultCallback : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        WorkScheduler.enqueueBookshelfPush()
    }
}
