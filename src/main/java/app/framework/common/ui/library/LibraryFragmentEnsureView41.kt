/*
 * Sets the main view model's bottom bar state to 1.
 */
package app.framework.common.ui.library

internal fun setMainViewModelFlag(fragment: LibraryFragment) {
    fragment.mainViewModel.bottomBarState.value = 1
}
