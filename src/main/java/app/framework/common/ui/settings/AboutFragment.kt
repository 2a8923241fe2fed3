package app.framework.common.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.ClickHandler
import app.framework.common.ui.bookdetail.DelegatingClickListener
import app.framework.common.ui.bookdetail.ViewClickDispatcher
import app.framework.common.ui.web.ExternalWebActivity
import constants.LegalConstants
import com.noveldawn.app.R
import androidx.viewbinding.ViewBinding
import app.ui.binding.AboutBinding

class AboutFragment : BaseFragment<AboutBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AboutBinding =
        AboutBinding.bind(inflater.inflate(R.layout.about_frag, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding as AboutBinding) {
            // The version text is a literal in code, so it changes only when this line is edited.
            aboutVersion.text = "Ver 1.1.0 build 95014140e8"
            toolbar.setNavigationOnClickListener(ClickHandler(this@AboutFragment, 19))
            aboutTerms.setOnClickListener { ExternalWebActivity.start(requireContext(), LegalConstants.SERVICE_TERMS) }
            aboutPrivacy.setOnClickListener(DelegatingClickListener(this@AboutFragment, 13))
            copyright.setOnClickListener(ViewClickDispatcher(this@AboutFragment, 18))
        }
    }

    /** Static markers the Java listeners read. */
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
