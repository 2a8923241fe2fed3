package app.framework.common.ui.library

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment that owns the view models.
 */
class ViewModelsFragmentProvider(
    private val viewModels: Fragment
) : () -> Fragment {
    /**
     * Always returns the same fragment given at construction, never a new one.
     */
    override fun invoke(): Fragment = viewModels
}
