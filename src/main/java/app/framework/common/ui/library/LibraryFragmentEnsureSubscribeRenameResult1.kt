/*
 * Ends folder editing and queues a bookshelf push, whatever the rename result.
 */
package app.framework.common.ui.library

import app.work.WorkScheduler

class LibraryFragmentEnsureSubscribeRenameResult1(private val fragment: LibraryFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        fragment.isFolderEditing = false
        WorkScheduler.enqueueBookshelfPush()
    }
}
