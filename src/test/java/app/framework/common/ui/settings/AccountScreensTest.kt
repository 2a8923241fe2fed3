package app.framework.common.ui.settings

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.framework.common.AppDriver
import app.framework.common.BaseFragment
import app.framework.common.ui.login.email.LoginEmailFragment
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.noveldawn.app.R
import org.junit.Assert.assertTrue
import org.junit.Test

/** The account screens of issue 10, opened as the app opens them and filled from the API stand-in. */
class AccountScreensTest : AppDriver() {
    /** The main screen on its "mine" tab. */
    private fun mineTab() = launchMain().also {
        it.findViewById<BottomNavigationView>(R.id.main_home_navigation)!!.selectedItemId = R.id.main_bottom_nav_mine
        idle(1000)
    }

    private inline fun <reified F : BaseFragment<*>> fragment(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().last()

    @Test
    fun notificationLinkListsTheLibrarysUpdates() {
        val main = launchMain("noveldawn://navigation/notification/updates")
        val screen = follow(main)
        val latest = server.data.books.maxBy { it.updateTime }
        assertTrue(waitForText(screen, latest.chapters.last().title).contains(latest.chapters.last().title))
    }

    @Test
    fun loginByTheEmailedCode() {
        val main = mineTab()
        main.findViewById<View>(R.id.cl_sign_in)!!.performClick()
        idle(1000)
        val login = follow(main)
        login.findViewById<View>(R.id.login_email)!!.performClick()
        idle(1000)
        val email = "reader@example.org"
        fragment<LoginEmailFragment>(login).mBinding.apply { editEmail.setText(email); continueButton.performClick() }
        waitForText(login, email)
        val code = server.data.emailCodes[email]!!
        fragment<LoginEmailVerifyCodeFragment>(login).mBinding.apply { editEmailCode.setText(code); signInButton.performClick() }
        idle(3000)
        assertTrue(server.data.users.values.any { it.email == email })
    }
}
