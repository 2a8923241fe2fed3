/*
 * Shows a dialog where the user writes an error report about a web page, optionally attaching a
 * screenshot from a file path given in the arguments, and sends it through ReportWebViewViewModel.
 * initView wires each view through RxBinding streams and registers their disposables. The view
 * model's results stream then decides the outcome: success closes the dialog, and any other state
 * shows a toast.
 */
package app.framework.common.ui.web

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseDialogFragment
import com.bumptech.glide.Glide
import com.google.android.play.core.assetpacks.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.noveldawn.app.R
import app.ui.binding.ReportDialogBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import resource.ResourceState

class WebReportDialog : BaseDialogFragment<ReportDialogBinding>() {
    /**
     * Both arguments fall back to an empty string when missing, so a blank photo path later
     * becomes a null file on submit.
     */
    private val webUrl: String by lazy {
        arguments?.getString("web_url") ?: ""
    }
    private val photoFilePath: String by lazy {
        arguments?.getString("photo_file") ?: ""
    }
    private val mViewModel: ReportWebViewViewModel by lazy {
        ViewModelProvider(this, ReportWebViewViewModel.Factory()).get(
            ReportWebViewViewModel::class.java)
    }

    override fun initView(){
        // Shows the "n/500" counter and cuts the input back to 500 characters
        mBinding.reportErrorEditInput.afterTextChangeEvents()
            .doOnNext {
                val length = it.editable?.length ?: 0
                val maxLength = "%s/500".format(length)
                val spanner = SpannableStringBuilder(maxLength)
                if(length > 0) {
                    // The span covers only the count digits. For "12/500" the length is 6, so
                    // characters 0 to 2 ("12") take the accent colour and "/500" stays plain.
                    spanner.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent)), 0, maxLength.length - 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                mBinding.errorEditCount.text = spanner
            }
            .filter {
                (it.editable?.length ?: 0) > 500
            }
            .doOnNext {
                // Deleting the excess fires another text event, so the counter redraws as 500/500
                // and the filter then stops the chain.
                it.editable?.delete(500, it.editable?.length ?: 0)
            }
            .subscribe()
        Glide.with(mBinding.webReportScreenshot).load(photoFilePath).dontAnimate().centerCrop().into(mBinding.webReportScreenshot)

        mBinding.webReportErrorCb.clicks().subscribe {
            mBinding.webReportScreenshot.visibility = if(mBinding.webReportErrorCb.isChecked) View.VISIBLE else View.GONE
        }.run {
            addDisposable(this)
        }
        mBinding.reportClose.clicks().subscribe {
            dismiss()
        }.run {
            addDisposable(this)
        }
        mBinding.submit.clicks().subscribe {
            val errorMessage = mBinding.reportErrorEditInput.text.toString().trim()
            val needImg = mBinding.webReportErrorCb.isChecked
            // A file is sent only when the box is ticked and the path is not blank; every other
            // case passes null.
            if(needImg) {
                val photoUrl = if(photoFilePath.isNotBlank()) File(photoFilePath) else null
                mViewModel.reportIssues(errorMessage, webUrl, photoUrl)
            }else {
                mViewModel.reportIssues(errorMessage, webUrl, null)
            }
        }.run {
            addDisposable(this)
        }
        mViewModel.results.let {
            // Results are moved to the main thread because both branches below touch views,
            // through dismiss or a toast.
            it.hide().observeOn(
                AndroidSchedulers.mainThread())
        }.doOnNext {
            when(it.state) {
                ResourceState.Success -> {
                    dismiss()
                }
                else -> {
                    // Any non-success state shows the server's description if there is one,
                    // otherwise a generic error text.
                    val msg = it.data?.desc
                    if(!msg.isNullOrEmpty()) {
                        ToastUtils.show(requireContext(), msg)
                    }else {
                        ToastUtils.show(requireContext(), getString(R.string.error_hint_text_common))
                    }
                }
            }
        }.subscribe().run {
            addDisposable(this)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReportDialogBinding {
        return ReportDialogBinding.bind(inflater.inflate(R.layout.dialog_web_report_error, container, false))
    }

    override fun onResume() {
        super.onResume()
        requireContext().resources.displayMetrics.let {
            // The width is 83% of the screen, truncated: a 1080 px screen gives 896 px. It is set
            // here, after super.onResume(), so the dialog's window already exists.
            dialog?.window?.setLayout((it.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object

}
