/*
 * Inflates the rules layout, writes the title and description from the arguments bundle, and
 * dismisses itself from the close button; newInstance is how that bundle gets filled.
 */
package app.framework.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ui.binding.RulesDialogBinding
import com.noveldawn.app.R

/** Shows a screen's rules: a title and a text; a null one keeps the layout's own. */
class NormalRulesDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated unattached (false) because the fragment manager adds the returned
        // root to the container itself.
        val binding = RulesDialogBinding.bind(inflater.inflate(R.layout.rules_dialog, container, false))
        arguments?.getString("title")?.let { binding.ruleTitle.text = it }
        arguments?.getString("desc")?.let { binding.ruleDesc.text = it }
        binding.rulesClose.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        fun newInstance(title: String?, desc: String?) = NormalRulesDialog().apply {
            // Both keys are always put, even when null; getString reads a stored null back as
            // null, so a missing title behaves like an absent one.
            arguments = bundleOf("title" to title, "desc" to desc)
        }
    }
}
