/*
 * Shows a dialog for rating a book identified by an id from the fragment arguments. The view is
 * inflated in onCreateView, and onViewCreated then hands the score widget the id and a
 * ScoreViewModel and wires up the buttons. Submit sends the score and closes the dialog, while
 * cancel only closes it.
 */
package app.framework.common.ui.reader.dialog.end

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.bookdetail.ScoreViewModel
import app.ui.binding.RateBookBinding
import com.noveldawn.app.R

class RateDialog : DialogFragment() {
    lateinit var binding: RateBookBinding
    private val scoreViewModel: ScoreViewModel by lazy {
        ViewModelProvider(this, ScoreViewModel.Factory()).get(ScoreViewModel::class.java)
    }

    private val bookId: Int by lazy {
        // With no arguments or no stored key, the id falls back to 0.
        arguments?.getInt(BOOK_ID) ?: 0
    }

    companion object {
        private const val BOOK_ID = "book_id"
        @JvmField
        val companion = this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RateBookBinding.bind(
            inflater.inflate(
                R.layout.end_rate_frag,
                null,
                false
            )
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val metrics = requireContext().resources.displayMetrics
        // The width is set in onStart, once the dialog window exists. For example, a 1080 px
        // screen gives (1080 × 0.83) = 896.4, truncated to 896 px.
        dialog?.window?.setLayout((metrics.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bookScore.setBookId(bookId)
        binding.bookScore.setViewModel(scoreViewModel)
        // Submit is re-checked on every score change, so it is enabled only for a visible widget
        // with a positive score.
        binding.bookScore.setOnScoreChangeListener { _, _ ->
            binding.rateSubmit.isEnabled = binding.bookScore.isVisible && binding.bookScore.getScore() > 0
        }
        binding.rateCancel.setOnClickListener{
            this@RateDialog.dismiss()

        }
        binding.rateSubmit.setOnClickListener {
            binding.bookScore.submitScore()
            // The dialog is dismissed right after submitScore returns.
            this@RateDialog.dismiss()

        }
    }

}
