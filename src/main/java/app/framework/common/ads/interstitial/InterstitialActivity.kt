/*
 * Shows an interstitial ad screen: the activity reads the page key from its launching intent and
 * places an InterstitialFragment for that key in the content area, and the start extension builds
 * that intent.
 */
package app.framework.common.ads.interstitial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import s1.InterstitialFragment

@SensorsDataIgnoreTrackAppViewScreen
class InterstitialActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a duplicate; allowStateLoss lets the
        // commit run even after state was saved.
        if (savedInstanceState == null) supportFragmentManager.commit(allowStateLoss = true) {
            InterstitialFragment.getInstance(
                intent.getStringExtra("ad_page_key") ?: ""
            ).apply {
                replace(android.R.id.content, this, null)
            }
        }
    }

}

/** Opens the interstitial ad of the page [adPageKey] over the current screen. */
fun InterstitialActivity.Companion.start(context: Context, adPageKey: String) {
    context.startActivity(Intent(context, InterstitialActivity::class.java).putExtra("ad_page_key", adPageKey))
}
