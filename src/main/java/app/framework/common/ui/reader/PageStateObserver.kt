/*
 * Maps page-load states onto the reader. Loading shows the loading view, and an empty result may
 * offer an add-to-library dialog. Errors branch by code into a confirm dialog, a sign-in prompt or
 * a formatted toast. Whatever the state, the pending add-to-library flag is cleared at the end.
 */
package app.framework.common.ui.reader

import androidx.appcompat.app.AlertDialog
import app.framework.common.ui.settings.CommonTwoDialog
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import errors.ErrorMessageFormatter
import resource.ResourceState

internal class PageStateObserver(
    private val fragment: ReaderFragment
) : (ResourceState) -> Unit {
    override fun invoke(state: ResourceState) {
        when (state) {
            is ResourceState.Loading -> {
                fragment.mStateHelper.showLoading()
            }
            is ResourceState.Empty -> {
                fragment.setLoading(false)
                // Once addToLibraryShown is set it is never reset here, so the prompt shows at
                // most once. It is also skipped when the view model has a book extension.
                if (fragment.pendingAddToLibrary && !fragment.addToLibraryShown) {
                    fragment.addToLibraryShown = true
                    if (!fragment.viewModel.hasBookExtension) {
                        val dialog = CommonTwoDialog.newInstance(
                            null,
                            fragment.getString(R.string.dialog_message_exit),
                            fragment.getString(R.string.no),
                            fragment.getString(R.string.add)
                        )
                        // Only the right button, labelled add, gets an action.
                        dialog.onRightClick = AddToLibraryAction(
                            fragment
                        )
                        dialog.show(
                            fragment.childFragmentManager,
                            "AddToLibraryDialog"
                        )
                    }
                }
            }
            is ResourceState.Error -> {
                when (state.code) {
                    // Code 6003 shows the error's description with cancel and confirm buttons.
                    // Confirm goes to ReaderResetClickListener, and dismissing the dialog goes to
                    // ReaderCancelListener2.
                    6003 -> {
                        val dialog = AlertDialog.Builder(fragment.requireContext())
                        dialog.setMessage(state.desc)
                        dialog.setNegativeButton(
                            fragment.getString(R.string.cancel),
                            DialogCloseClickListener(fragment)
                        )
                        dialog.setPositiveButton(
                            fragment.getString(R.string.confirm),
                            ReaderResetClickListener(fragment)
                        )
                        dialog.setOnCancelListener(
                            ReaderCancelListener2(fragment)
                        )
                        dialog.create().show()
                    }
                    5002 -> {
                        // Code 5002 marks the page as errored and asks the user to sign in; only
                        // the positive button has a listener.
                        fragment.mStateHelper.showError()
                        val dialog = AlertDialog.Builder(fragment.requireContext())
                        dialog.setMessage("Please Sign In.")
                        dialog.setPositiveButton("Sign In", DialogRetryClickListener(fragment))
                        dialog.setNegativeButton("Cancel", null)
                        dialog.create().show()
                    }
                    else -> {
                        fragment.setLoading(false)
                        // The error view replaces the page only when nothing is shown yet;
                        // otherwise the toast alone reports the failure.
                        if (!fragment.hasContent()) {
                            fragment.mStateHelper.showError()
                        }
                        val hint = ErrorMessageFormatter.format(
                            fragment.requireContext(),
                            state.code,
                            state.desc
                        )
                        ToastUtils.show(fragment.requireContext(), hint)
                    }
                }
            }
            else -> {}
        }
        // Runs for every state, so the flag only matters for the first state delivered after it is
        // set.
        fragment.pendingAddToLibrary = false
    }
}
