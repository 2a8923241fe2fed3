/*
 * Hosts TagBookListFragment for a tag keyword and an optional section id. navigateToTagBooks packs
 * both into a navigation URI and sends an intent restricted to this app. onCreate reads them back
 * from the URI query or, with no URI, from intent extras, then hands them to the fragment as
 * arguments.
 */
package app.framework.common.ui.home.tag

import android.content.Context
import com.noveldawn.app.R
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import app.framework.common.BaseActivity

class TagBookListActivity: BaseActivity() {

    companion object {
        /**
         * Builds a URI with the scheme "noveldawn", the host from resources, the path "tagbooks"
         * and the query parameters keyword and optional section_id.
         */
        fun navigateToTagBooks(context: Context, tag: String, sectionId: String?) {
            val url = Intent("elritix.intent.action.NAVIGATION")
                .apply {
                    addCategory(Intent.CATEGORY_DEFAULT)

                    val builder = Uri.Builder()
                        .authority(context.getString(R.string.navigation_uri_host))
                        .scheme("noveldawn")
                        .path("tagbooks")
                        .appendQueryParameter("keyword", tag)
                    // With no section id the parameter is left out, so onCreate reads it as null.
                    if (sectionId != null) builder.appendQueryParameter("section_id", sectionId)
                    data = builder.build()

                    // Setting the package limits resolution to activities in this app.
                    setPackage(context.packageName)
                }
            context.startActivity(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The URI wins over extras; a missing keyword becomes an empty string, while the section
        // id stays nullable.
        val tag = if (intent.data == null) intent.getStringExtra("keyword")?:""
        else intent.data!!.getQueryParameter("keyword")?:""

        val sectionId = if (intent.data == null) intent.getStringExtra("section_id")
        else intent.data!!.getQueryParameter("section_id")

        val fragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction  = fragmentManager.beginTransaction()
        val fragment = TagBookListFragment().apply {
            arguments = bundleOf("keyword" to tag, "section_id" to sectionId)
        }
        // The fragment is only added on first creation, since after recreation the fragment
        // manager restores the earlier one; the transaction is then committed empty.
        if (savedInstanceState == null) fragmentTransaction.replace(android.R.id.content, fragment, null)
        fragmentTransaction.commit()
    }
}
