/*
 * Shows the privacy agreement text with a tappable link. Tapping agree sets agreePrivacyLiveData
 * on the activity-scoped MainViewModel to true, so observers in the activity can react. Tapping
 * disagree or pressing back pops this fragment off the back stack. The fragment reports itself to
 * the analytics auto-tracker as privacy_agreement.
 */
package app.framework.common.ui.splash

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.main.MainViewModel
import app.framework.common.ui.web.ExternalWebActivity
import app.ui.binding.PrivacyDialogBinding
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import constants.LegalConstants
import group.deny.app.util.RichTextParser
import org.json.JSONObject

class PrivacyAgreementFragment : Fragment(), ScreenAutoTracker {

    /**
     * Scoped to the activity so that the agreement flag reaches observers outside this fragment.
     */
    val viewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModel.Factory()).get(MainViewModel::class.java)
    }
    private var binding: PrivacyDialogBinding? = null


    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject(mapOf("\$title" to "privacy_agreement"))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so back presses are intercepted only
        // while it is at least started, and the callback is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 返回键被按下时的处理逻辑
                parentFragmentManager.popBackStack() // 返回到上一个 Fragment
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PrivacyDialogBinding.bind(inflater.inflate(R.layout.dialog_privacy_agreement, container, false))
        // The binding is cleared in onDestroyView, so the !! accesses below hold only between
        // onCreateView and onDestroyView.
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getScreenUrl(): String {
        return "privacy_agreement"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parser = RichTextParser(requireContext().resources.getString(R.string.splash_privacy_desc))
        parser.parse()
        // Every link in the parsed text opens the privacy policy page, whatever URL was clicked.
        parser.listener = object : RichTextParser.LinkClickListener {
            override fun onLinkClick(url: String) {
                ExternalWebActivity.start(
                    requireContext(),
                    LegalConstants.PRIVACY_POLICY
                )
            }
        }
        // LinkMovementMethod is needed for the clickable spans in the text to receive taps.
        binding!!.privacyDesc.movementMethod = LinkMovementMethod.getInstance()
        binding!!.privacyDesc.text = parser.toSpannable(requireContext(), INITIAL_VALUE)
        binding!!.privacyAgree.setOnClickListener { viewModel.agreePrivacyLiveData.value = true }
        binding!!.privacyDisagree.setOnClickListener {
            parentFragmentManager.popBackStack() // 返回到上一个 Fragment
        }
    }


}
