/*
 * Hosts one web page given by its arguments. The address and two flags are read lazily from the
 * bundle that newInstance fills. onViewCreated sets up the toolbar, the pull-to-refresh layout and
 * the WebView, then loads the page, and the WebChromeClient drives the progress bar and the title.
 * handleMenuItem shows a MenuDialog whose choices return to onMenuAction. A report there captures
 * the WebView into a cached JPEG and passes its path to WebReportDialog.
 */
package app.framework.common.ui.web

import app.framework.common.ui.exclusive.FragmentRefreshListener
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.ActivityCenterListeners
import app.ui.binding.WebViewBinding
import com.noveldawn.app.R

/**
 * Shows a web page (activity pages, help, feedback) in a WebView, with an optional title bar and
 * pull-to-refresh.
 */
class ExternalWebFragment : BaseFragment<WebViewBinding>() {
    /**
     * Each value is read on first use. A missing bundle or key gives an empty address, a visible
     * title bar and refresh off, the same defaults newInstance uses.
     */
    private val url by lazy { arguments?.getString(KEY_URL) ?: "" }
    private val showTitleBar by lazy { arguments?.getBoolean(KEY_TITLE_BAR, true) ?: true }
    private val refreshable by lazy { arguments?.getBoolean(KEY_REFRESH, false) ?: false }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE_BAR = "show_title_bar"
        private const val KEY_REFRESH = "refreshable"
        private const val KEY_SOURCE_BOOK = "source_book_id"

        /**
         * The values go into the arguments bundle, so they come back when the system recreates the
         * fragment.
         */
        @JvmStatic
        fun newInstance(
            url: String,
            showTitleBar: Boolean = true,
            refreshable: Boolean = false,
            sourceBookId: String = "0"
        ): ExternalWebFragment = ExternalWebFragment().apply {
            arguments = bundleOf(
                KEY_URL to url,
                KEY_TITLE_BAR to showTitleBar,
                KEY_REFRESH to refreshable,
                KEY_SOURCE_BOOK to sourceBookId
            )
        }

        /** The toolbar's menu item: the page's menu (back, refresh, forward, report, close). */
        @JvmStatic
        fun handleMenuItem(fragment: ExternalWebFragment, item: MenuItem): Boolean {
            // onAction is bound to this fragment's onMenuAction, and the tag lets onMenuAction
            // find and dismiss the dialog again. Returning true marks the click as handled.
            MenuDialog().apply { onAction = fragment::onMenuAction }.show(fragment.childFragmentManager, "MenuDialog")
            return true
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding =
        WebViewBinding.bind(inflater.inflate(R.layout.web_view, container, false))

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding) {
            toolbar.visibility = if (showTitleBar) View.VISIBLE else View.GONE
            toolbar.setNavigationOnClickListener { activity?.finish() }
            toolbar.inflateMenu(R.menu.external_web_menu)
            toolbar.setOnMenuItemClickListener(ActivityCenterListeners(this@ExternalWebFragment, 0))
            webRefreshLayout.isEnabled = refreshable
            webRefreshLayout.setOnRefreshListener(FragmentRefreshListener(this@ExternalWebFragment, 3))
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // With a plain WebViewClient set, links load inside this WebView instead of being
            // handed to another app.
            webView.webViewClient = WebViewClient()
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    webProgress.progress = newProgress
                    // The bar hides at 100 and shows again when a later load reports less.
                    webProgress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }

                override fun onReceivedTitle(view: WebView, title: String?) {
                    toolbar.title = title
                }
            }
            // The page loads last, after both clients are set, so the callbacks of its first load
            // reach them.
            webView.loadUrl(url)
        }
    }

    /** What an entry of the page's menu does; a report goes with the page's address and a screenshot of it. */
    private fun onMenuAction(action: Action) {
        (childFragmentManager.findFragmentByTag("MenuDialog") as? MenuDialog)?.dismiss()
        val web = mBinding.webView
        when (action) {
            Action.Back -> if (web.canGoBack()) web.goBack()
            Action.Refresh -> web.reload()
            Action.Forward -> if (web.canGoForward()) web.goForward()
            // web.url can be null before a page has loaded, so the argument address is sent
            // instead. The screenshot is taken before the dialog opens, so the dialog is not in
            // it.
            Action.Report -> WebReportDialog().apply { arguments = bundleOf("web_url" to (web.url ?: url), "photo_file" to screenshot(web)) }
                .show(childFragmentManager, "WebReportDialog")
            Action.Close -> activity?.finish()
        }
    }

    /** [view] as it shows now, saved as a JPEG in the cache; its path. */
    private fun screenshot(view: View): String {
        // Both sizes are kept at least 1 because createBitmap rejects a zero width or height, as
        // happens before layout.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = java.io.File(requireContext().cacheDir, "web_report.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file.path
    }
}
