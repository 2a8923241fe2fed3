/*
 * Handles a tap on the folder background: while a folder name is being edited, it checks and
 * commits the typed name, otherwise it hides the folder view. Each path that leaves editing
 * restores the title through updateFolderTitle in manage mode or resetFolderNameView otherwise,
 * then clears isFolderEditing.
 */
package app.framework.common.ui.library

import android.view.View
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import group.deny.app.analytics.BookEventTracker

internal class BgFolderClick(private val owner: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        if (owner.isFolderEditing) {
            // An empty field cancels the edit without renaming anything.
            if (owner.mBinding.etFolderName.text.isNullOrEmpty()) {
                if (owner.isManageMode) {
                    owner.updateFolderTitle(false, false, false)
                } else {
                    owner.resetFolderNameView()
                }
                owner.isFolderEditing = false
            } else {
                // Text that is only whitespace, such as "  ", is rejected with a toast and editing
                // stays on.
                if (owner.mBinding.etFolderName.text?.trim().isNullOrEmpty()) {
                    ToastUtils.show(
                        owner.requireContext(),
                        owner.getString(R.string.library_folder_name_empty)
                    )
                } else {
                    val newName = owner.mBinding.etFolderName.text.toString()
                    // An unchanged name just closes editing; the analytics below are still logged.
                    if (owner.currentFolderName == newName) {
                        if (owner.isManageMode) {
                            owner.updateFolderTitle(false, false, false)
                        } else {
                            owner.resetFolderNameView()
                        }
                        owner.isFolderEditing = false
                    } else {
                        // Names already in folderNameSet are refused, so two folders never share a
                        // name.
                        if (owner.folderNameSet.contains(newName)) {
                            ToastUtils.show(
                                owner.requireContext(),
                                owner.getString(R.string.library_folder_name_already_exist)
                            )
                        } else {
                            // The pending id is swapped before currentFolderName is overwritten,
                            // because both this call and editFolderName need the old name.
                            owner.mFolderBooksAdapter.replacePendingId(
                                owner.currentFolderName,
                                newName
                            )
                            owner.mViewModel.editFolderName(newName, owner.currentFolderName)
                            owner.currentFolderName = newName
                            owner.mBinding.etFolderName.hint = owner.currentFolderName
                            owner.isFolderEditing = false
                            if (owner.isManageMode) {
                                owner.updateFolderTitle(false, false, false)
                            } else {
                                owner.resetFolderNameView()
                            }
                        }
                    }
                    // Logged for every non-blank submission, including unchanged and duplicate
                    // names.
                    BookEventTracker.mFbLogger.logEvent("lib_update_collection_name", null)
                    BookEventTracker.mAnalytics.libUpdateCollectionName()
                }
            }
        } else {
            // Outside editing, the tap closes the folder view and empties currentFolderName.
            owner.mBinding.bgFolderView.visibility = View.GONE
            owner.currentFolderName = ""
        }
    }
}
