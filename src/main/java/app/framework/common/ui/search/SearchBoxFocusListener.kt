package app.framework.common.ui.search

import android.view.View

import app.framework.common.ui.search.result.SearchViewModel

import group.deny.app.util.InputMethodUtil

/**
 * An [View.OnFocusChangeListener] for the search box. When the box gains focus the trimmed
 * input is submitted as a book query; when it loses focus the trimmed input is recorded
 * in the [SearchViewModel] and the soft keyboard is hidden.
 */
class SearchBoxFocusListener(
    @JvmField val activity: SearchActivity
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        with(activity) {
            // Characters up to ' ' are stripped from both ends
            val keyword = binding.searchView.text.toString().trim { it <= ' ' }
            // Gaining focus with an empty or blank entry submits nothing.
            if (hasFocus) {
                if (keyword.isNotEmpty()) {
                    submitBookQuery(keyword)
                }
            } else {
                if (keyword.isNotEmpty()) {
                    mViewModel.recordKeyword(keyword)
                }
                // Runs even when the entry is empty, so the keyboard is hidden on every focus
                // loss.
                InputMethodUtil.setSoftInputVisible(binding.searchView, false)
            }
        }
    }
}
