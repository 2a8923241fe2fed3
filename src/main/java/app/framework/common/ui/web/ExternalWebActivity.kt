/*
 * Hosts an ExternalWebFragment full-screen and hands it the page address, read from the "url"
 * query parameter of the launching intent's data URI, or from a "url" string extra when there is
 * no data URI. The page address's own "titlebar" and "source_book_id" parameters then set up the
 * fragment. The fragment is added only on a first creation, because after recreation the fragment
 * manager restores it. start builds the navigation intent this activity reads back, and
 * onActivityResult forwards results to the fragment by tag.
 */
package app.framework.common.ui.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.framework.common.BaseActivity
import com.noveldawn.app.R

class ExternalWebActivity : BaseActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Looks the fragment up by the same tag that onCreate's transaction uses; if the two tags
        // differ, results reach no fragment.
        val fragment = supportFragmentManager.findFragmentByTag("ExternalWebFragment")
        if (fragment != null && fragment is ExternalWebFragment) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        // A missing url, from either source, becomes an empty string instead of null.
        val url = if (uri == null) {
            intent.getStringExtra("url") ?: ""
        } else {
            uri.getQueryParameter("url") ?: ""
        }
        val uri2 = Uri.parse(url)
        // The title bar is hidden only for exactly "titlebar=hide"; a missing parameter gives
        // null, which differs from "hide", so the bar shows.
        val showTitleBar = uri2.getQueryParameter("titlebar") != "hide"
        // Defaults to "0" when the page address has no source_book_id.
        val sourceBookId = uri2.getQueryParameter("source_book_id") ?: "0"
        // Transaction on the support fragment manager that shows the web fragment
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(
            android.R.id.content,
            ExternalWebFragment.newInstance(
                url,
                showTitleBar,
                sourceBookId = sourceBookId
            ), "ExternalWebFragment"
        )
            .commit()
    }

    companion object {
        /** The companion, under the name the dispatchers read. */
        @JvmField val companion = this

        fun start(context: Context, url: String) {
            // The url travels as the "url" query parameter of a storyreader URI with path "act",
            // which onCreate reads back with getQueryParameter("url"); setting the package keeps
            // resolution inside this app.
            val intent = Intent("acmeapps.intent.action.NAVIGATION").apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.Builder()
                    .authority(context.getString(R.string.navigation_uri_host))
                    .scheme("storyreader")
                    .path("act")
                    .appendQueryParameter("url", url)
                    .build()
                `package` = context.packageName
            }

            context.startActivity(intent)
        }
    }
}
