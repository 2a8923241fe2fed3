package app.framework.common

import app.framework.common.ui.main.MainFragment
import app.framework.common.ui.splash.PrivacyAgreementFragment
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The start as a phone runs it: MatrixApplication, then the launcher MainActivity. A first run
 * shows the privacy agreement; agreeing goes on to the main screen, whose store tab fills from
 * the API stand-in.
 */
class AppStartTest : AppDriver() {
    @Test
    fun privacyAgreementThenStoreWithTheServersBooks() {
        val activity = launchMain(agree = false)
        assertTrue(activity.supportFragmentManager.fragments.any { it is PrivacyAgreementFragment })

        activity.findViewById<android.view.View>(com.noveldawn.app.R.id.privacy_agree)!!.performClick()
        idle(1000)
        assertTrue(activity.supportFragmentManager.fragments.any { it is MainFragment })
        assertTrue(waitForText(activity, "The Lantern Keeper").contains("The Lantern Keeper"))
    }
}
