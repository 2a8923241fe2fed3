/*
 * Runs the account screens end to end. A test signs a user in through the app's auth repository or
 * by posting to the server, launches MainActivity by a link, and opens screens by click or touch.
 * It then checks the shown text against server.data, or checks what the screen changed there. The
 * private helpers at the end carry the shared flow: find polls for a view, touch checks a view is
 * on screen before pressing it, openFrom and touchOpen follow to the started activity, and
 * assertCodeTaken walks send, wrong code and right code. Most waits alternate Thread.sleep with
 * idle, because answers arrive off the main thread.
 */
package app.framework.common.ui.settings

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.framework.common.injection.RepositoryProvider
import app.util.AppUtils
import app.framework.common.AppDriver
import com.noveldawn.app.R
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.login.LoginExpiredAlertActivity
import app.framework.common.ui.settings.email.resetpwd.ResetPwdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.MotionEvent
import androidx.fragment.app.DialogFragment
import app.framework.common.ui.payment.dialog.RetainDialog
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.reader.ReaderFragment
import org.robolectric.annotation.GraphicsMode
import android.graphics.Rect
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SwitchCompat
import app.framework.common.ui.activitycenter.ActivityCenterActivity
import app.framework.common.ui.feedback.user.UserFeedBackActivity
import app.framework.common.ui.help.FeedBackActivity
import app.framework.common.ui.language.dialog.LanguageSelectDialog
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.message.NotificationActivity
import app.framework.common.ui.mine.RatingDialog
import app.framework.common.ui.payment.PayActivity
import app.framework.common.ui.payment.log.PaymentLogActivity
import app.framework.common.ui.payment.premium.PremiumActivity
import app.framework.common.ui.profile.ProfileActivity
import app.framework.common.ui.reading_preference.ReadingPreferenceActivity
import app.framework.common.ui.settings.account.AccountSettingActivity
import app.framework.common.ui.settings.email.changeemail.ChangeEmailActivity
import app.framework.common.ui.subscribe.record.SubscribeRecordActivity
import constants.LegalConstants
import java.util.Locale
import stub.server.ApiData

/** The account screens, opened as the app opens them and filled from the API stand-in. */
class AccountScreensTest : AppDriver() {
    @Test
    fun notificationLinkListsTheLibrarysUpdates() {
        // The link routes through MainActivity; follow moves on to the screen it starts.
        val main = launchMain("noveldawn://navigation/notification/updates")
        val screen = follow(main)
        // The title of the last chapter of the book with the latest update time, which the updates
        // list is expected to show.
        val latest = server.data.books.maxBy { it.updateTime }.chapters.last().title
        val shown = waitForText(screen, latest)
        assertTrue(shown, latest in shown)
    }

    @Test
    fun emailCodeLoginSignsInAndTheMeTabShowsTheNickname() {
        // Signs out first, so the me tab's sign-in entry leads to the login screen rather than the
        // profile.
        RepositoryProvider.getAuthRepository().logout().blockingAwait()
        val main = launchMain("noveldawn://navigation/home?tab=user")
        val login = openFrom(main, R.id.cl_sign_in)
        find(login, R.id.login_email).performClick()
        // The email screen and then the code screen cover the login screen; their controls show their words and take a touch.
        (find(login, R.id.edit_email) as EditText).setText("ann@example")
        // Lets the screen react to the typed text before the clear button is looked up and
        // touched.
        idle(500)
        touch(assertTappable(find(login, R.id.clear_text)))
        // The clear button must leave the field empty.
        assertEquals("", (find(login, R.id.edit_email) as EditText).text.toString())
        (find(login, R.id.edit_email) as EditText).setText("ann@example.com")
        // The button text is compared with the string resource, so it passes in any locale the
        // resources provide.
        assertEquals(login.getString(R.string.email_continue), visibleText(find(login, R.id.btn_continue)).trim())
        touch(assertTappable(find(login, R.id.btn_continue)))
        (find(login, R.id.edit_email_code) as EditText).setText(server.data.emailCodes["ann@example.com"])
        assertTappable(find(login, R.id.btn_resend))
        assertEquals(login.getString(R.string.sign_in_title), visibleText(find(login, R.id.btn_sign_in)).trim())
        // This touch sends the code to sign in.
        touch(assertTappable(find(login, R.id.btn_sign_in)))
        // Waits up to 100 rounds of idling for the login screen to finish after signing in.
        repeat(100) { if (!login.isFinishing) idle(100) }
        // The nickname the server holds for the new account is what the me tab should show.
        val nick = server.data.users.values.first { it.email == "ann@example.com" }.nick
        assertShown(main, nick)
    }

    @Test
    fun meTabShowsTheSignedInUsersNickname() {
        // signIn returns the account's nickname, read from server.data.
        val nick = signIn("bo@example.com")
        val main = launchMain("noveldawn://navigation/home?tab=user")
        assertShown(main, nick)
    }

    @Test
    fun profileShowsTheNicknameAndTheNicknameScreenChangesIt() {
        val nick = signIn("cy@example.com")
        val profile = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.cl_sign_in)
        assertShown(profile, nick)
        // The nickname row opens the screen that edits the name.
        val nickScreen = openFrom(profile, R.id.nick_name_group)
        (find(nickScreen, R.id.ex_nick_name) as EditText).setText("Cy Reads")
        touch(find(nickScreen, R.id.save))
        // After saving, the profile screen below shows the new name.
        assertShown(profile, "Cy Reads")
        // The new name must also have reached the server's user record.
        assertEquals("Cy Reads", server.data.users.values.first { it.email == "cy@example.com" }.nick)
    }

    @Test
    fun accountAndEmailSettingsShowTheAccountsEmail() {
        signIn("di@example.com")
        val profile = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.cl_sign_in)
        val account = openFrom(profile, R.id.account_group)
        // The account screen shows the address masked, so the expected text is made with the same
        // AppUtils.maskEmail.
        assertShown(account, AppUtils.maskEmail("di@example.com"))
        // The email row leads to changing the address, which names the current one's domain.
        assertShown(openFrom(account, R.id.bind_email), "@example.com")
    }

    @Test
    fun readingPreferenceListsTheStandInsGenres() {
        signIn("ed@example.com")
        val profile = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.cl_sign_in)
        // The row with id remind_group opens the reading preference screen.
        val preference = openFrom(profile, R.id.remind_group)
        // The first genre in server.data should be listed.
        val genre = server.data.genres.first().name
        assertShown(preference, genre)
        // A genre's box takes a touch and shows it picked.
        val box = { (find(preference, R.id.rv_prefers_list) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.ImageView>(R.id.iv_preferred)!! }
        // Picked, the box is a filled orange circle; not picked, a ring.
        val picked = { (box().drawable as android.graphics.drawable.GradientDrawable).color?.defaultColor == 0xFFFF6A3D.toInt() }
        // Reads the state first, so the test holds whether the genre starts picked or not.
        val before = picked()
        touch(assertTappable(box()))
        // One touch must flip the state.
        assertEquals(!before, picked())
    }

    @Test
    fun settingsOfASignedInUserOfferToSignOut() {
        signIn("fay@example.com")
        val settings = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.setting)
        // Reads the button's own text instead of a resource, then checks that text is shown.
        val logOut = (find(settings, R.id.logout_button) as TextView).text.toString()
        assertShown(settings, logOut)
    }

    @Test
    fun feedbackSentFromHelpIsKeptAndListedBack() {
        signIn("gil@example.com")
        val help = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.help_center)
        // The feedback button opens the user's feedback list, and its header opens the form that
        // sends a new one.
        val submit = touchOpen(touchOpen(help, R.id.feedback_button), R.id.feed_header_text)
        // The problem types and Submit show at a finger's size; the type touched is the one sent.
        val types = find(submit, R.id.type_grid_group) as RecyclerView
        // Exactly one type row may read "Account problem" followed by a newline.
        val account = (0 until types.childCount).map { types.getChildAt(it) }.single { visibleText(it) == "Account problem\n" }
        // Both the type row and Submit must be at least 40dp tall.
        for (view in listOf(account, find(submit, R.id.feed_back_submit))) assertTrue(view.height >= 40 * view.resources.displayMetrics.density)
        touch(account)
        (find(submit, R.id.feed_back_edit_input) as EditText).setText("The font is too small")
        touch(find(submit, R.id.feed_back_submit))
        // The form finishes once the feedback has been sent.
        waitFor { submit.isFinishing }
        // Opening the list again must show the text just sent.
        val mine = touchOpen(help, R.id.feedback_button)
        assertShown(mine, "The font is too small")
        // The first row opens the detail screen, which shows the type picked above.
        touch((find(mine, R.id.user_feed_list) as RecyclerView).getChildAt(0))
        val detail = follow(mine)
        assertShown(detail, "Account problem")
        // Reply opens the follow-up form.
        touch(assertTappable(find(detail, R.id.feed_reply_submit)))
        // Reply starts the submit form; only the class of the started intent is checked.
        assertEquals(app.framework.common.ui.feedback.submit.SubmitFeedBackActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutShowsTheVersion() {
        // No sign-in is needed for the settings screen.
        val settings = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.setting)
        find(settings, R.id.about_button).performClick()
        // The about button shows the version text on the same settings screen.
        assertShown(settings, "Ver 1.1.0")
    }

    @Test
    fun loginScreenShowsItsOptionsAndEmailOpensTheEmailLogin() {
        RepositoryProvider.getAuthRepository().logout().blockingAwait()
        val login = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.cl_sign_in)
        // The email, Google and Facebook rows are all checked by their resource strings.
        for (label in listOf(R.string.login_with_email, R.string.login_with_google, R.string.login_with_facebook)) assertShown(login, login.getString(label))
        // The terms hint under the rows links its terms.
        val terms = (find(login, R.id.login_hint) as TextView).text as android.text.Spanned
        // The hint must carry exactly one ClickableSpan, and the text under it must be "Terms of
        // service".
        assertEquals("Terms of service", terms.getSpans(0, terms.length, android.text.style.ClickableSpan::class.java).single().let { terms.substring(terms.getSpanStart(it), terms.getSpanEnd(it)) })
        find(login, R.id.login_email).performClick()
        // Choosing email shows the email field in place on the same activity.
        assertTrue(find(login, R.id.edit_email).isShown)
    }

    @Test
    fun signingOutInSettingsLeavesThemSignedOut() {
        signIn("hal@example.com")
        val settings = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.setting)
        // The device sign-in that the library queues as it opens has ended, as it has on a phone before a person signs out.
        waitFor { app.work.WorkScheduler.workManager.getWorkInfosForUniqueWork("UuidLoginWorker").get().all { it.state.isFinished } }
        find(settings, R.id.logout_button).performClick()
        // Waits until the store state is back to 0 and the logout button is hidden, for at most
        // 100 rounds.
        repeat(100) { if (RepositoryProvider.getStoreState() != 0 || find(settings, R.id.logout_button).isShown) { Thread.sleep(50); idle(100) } }
        // A store state of 0 is read as signed out here.
        assertEquals(0, RepositoryProvider.getStoreState())
        assertFalse(find(settings, R.id.logout_button).isShown)
    }

    @Test
    fun anExpiredSessionShowsTheAlertWhoseButtonOpensLogin() {
        signIn("ivy@example.com")
        // The same address signs in a second time by a direct request, as another device would.
        // The app's own session is then expected to be treated as expired.
        signIn("ivy@example.com", elsewhere = true)
        val main = launchMain("noveldawn://navigation/home?tab=user")
        var alert: android.content.Intent? = null
        // Polls the application's started intents for the expired alert. nextStartedActivity
        // removes each intent it returns, so other screens' intents are passed over.
        repeat(100) { if (alert == null) { Thread.sleep(100); idle(100); alert = shadowOf(main.application).nextStartedActivity?.takeIf { it.component?.className == LoginExpiredAlertActivity::class.java.name } } }
        // The alert activity does not start by itself under Robolectric, so it is built from the
        // captured intent.
        val expired = Robolectric.buildActivity(LoginExpiredAlertActivity::class.java, alert!!).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).also { assertEquals("Sign in", it.text.toString()) }.performClick()
        // Lets the button's click start the next screen before it is read.
        idle(500)
        // The alert's positive button starts LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(expired).nextStartedActivity.component!!.className)
    }

    @Test
    fun changingTheEmailTakesOnlyTheRightCode() {
        signIn("jo@example.com")
        // The chain is profile first, then the account screen.
        val account = touchOpen(touchOpen(launchMain("noveldawn://navigation/home?tab=user"), R.id.cl_sign_in), R.id.account_group)
        // Waits for the masked address, so the account data has loaded before the email row is
        // touched.
        waitForText(account, AppUtils.maskEmail("jo@example.com"))
        val change = touchOpen(account, R.id.bind_email)
        waitForText(change, "@example.com")
        (find(change, R.id.edit_current_email) as EditText).setText("jo")
        (find(change, R.id.edit_new_email) as EditText).setText("jo.new@example.com")
        // A wrong code must be refused before the right one changes the address.
        assertCodeTaken(change, "jo.new@example.com")
        // The account is found by its nickname, because its email is the value that changes.
        waitFor { server.data.users.values.single { it.nick == "jo" }.email == "jo.new@example.com" }
        assertEquals("jo.new@example.com", server.data.users.values.single { it.nick == "jo" }.email)
    }

    @Test
    fun aDeviceAccountBindsAnEmailFromTheSettingsAccountSection() {
        // A device account has no email, so the account screen offers to connect one.
        RepositoryProvider.getAuthRepository().logout().blockingAwait()
        RepositoryProvider.getAuthRepository().loginWithUUID(0, "account-test-device").blockingGet()
        val settings = touchOpen(launchMain("noveldawn://navigation/home?tab=user"), R.id.setting)
        val account = touchOpen(settings, R.id.account_section)
        waitForText(account, account.getString(R.string.account_email_to_connect))
        val bind = touchOpen(account, R.id.bind_email)
        (find(bind, R.id.edit_email) as EditText).setText("kit@example.com")
        assertCodeTaken(bind, "kit@example.com")
        // server.data.users is looked up by the store state, which holds the signed-in account's
        // key here.
        waitFor { server.data.users[RepositoryProvider.getStoreState()]?.email == "kit@example.com" }
        assertEquals("kit@example.com", server.data.users[RepositoryProvider.getStoreState()]!!.email)
    }

    @Test
    fun resettingThePasswordTakesOnlyTheRightCode() {
        signIn("lou@example.com")
        // ResetPwdActivity is built directly rather than reached through the screens.
        val reset = Robolectric.buildActivity(ResetPwdActivity::class.java).setup().get()
        waitForText(reset, "@example.com")
        (find(reset, R.id.edit_email) as EditText).setText("lou")
        assertCodeTaken(reset, "lou@example.com")
        // The password field is shown only after the right code has been taken.
        waitFor { find(reset, R.id.edit_pwd).isShown }
        (find(reset, R.id.edit_pwd) as EditText).setText("Secret123")
        find(reset, R.id.btn_complete).performClick()
        waitFor { reset.isFinishing }
        // The new password is stored in the user's settings map on the server.
        assertEquals("Secret123", server.data.users.values.single { it.email == "lou@example.com" }.settings["password"])
    }

    @Test
    fun aPickedPictureBecomesTheAvatar() {
        signIn("max@example.com")
        val profile = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.cl_sign_in)
        // Grants storage permissions before the avatar row is clicked.
        shadowOf(profile.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        find(profile, R.id.avatar_group).performClick()
        val picked = java.io.File(profile.cacheDir, "picked.png")
        // A 60x40 solid green PNG is written to the cache, to serve as the picked picture.
        picked.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the picker the avatar row started, returning the file's Uri as a person's pick
        // would.
        shadowOf(profile).receiveResult(shadowOf(profile).nextStartedActivityForResult.intent, Activity.RESULT_OK, android.content.Intent().setData(Uri.fromFile(picked)))
        val user = server.data.users.values.single { it.email == "max@example.com" }
        // Waits for the avatar URL to be stored, then for the completion toast.
        repeat(100) { if (user.settings["avatar"] == null) { Thread.sleep(50); idle(100) } }
        repeat(100) { if (ShadowToast.getTextOfLatestToast() == null) { Thread.sleep(50); idle(100) } }
        // Downloads the avatar the server now serves. Its middle pixel must be mainly green, which
        // holds even if the picture is scaled or recompressed.
        val served = BitmapFactory.decodeStream(java.net.URL(user.settings["avatar"]).openStream())
        val pixel = served.getPixel(served.width / 2, served.height / 2)
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 60)
        assertEquals(profile.getString(R.string.user_info_page_upload_complete), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Uses Robolectric's native graphics mode, which renders with real graphics code, for this
     * test only.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun leavingTheReadersPaymentOffersTheRetainPackWhoseBuyAnswersUnpaid() {
        signIn("ned@example.com")
        val reader = follow(launchMain("noveldawn://navigation/novel/read/101/4")) as ReaderActivity
        val fragment = reader.supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
        // Waits for the reader page's unlock state, which exists only while the chapter is locked.
        repeat(100) { if (fragment.readerPageView.unlockState == null) { Thread.sleep(50); idle(100) } }
        val view = fragment.readerPageView
        // getCoinsButton is read as a rectangle; the down and the up below land at its centre.
        val coins = view.unlockState!!.unlockDrawable!!.getCoinsButton
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, coins.centerX(), coins.centerY(), 0))
        waitFor { fragment.childFragmentManager.findFragmentByTag("PaymentDialogFragment") != null }
        (fragment.childFragmentManager.findFragmentByTag("PaymentDialogFragment") as DialogFragment).dialog!!.onBackPressed()
        // Backing out of the payment dialog should bring up the retain dialog, so the test waits
        // until its dialog exists.
        waitFor { (fragment.childFragmentManager.findFragmentByTag("retainDialog") as? RetainDialog)?.dialog != null }
        val retain = fragment.childFragmentManager.findFragmentByTag("retainDialog") as RetainDialog
        val offer = visibleText(retain.dialog!!.window!!.decorView)
        // The offer must name its coin amount and its price.
        assertTrue(offer, "100 coins" in offer && "\$0.99" in offer)
        retain.dialog!!.findViewById<View>(R.id.tv_buy)!!.performClick()
        // Buy opens the payment of the offer's pack alone; paying it answers unpaid.
        repeat(100) { if ("Confirm and pay" !in visibleText(ShadowDialog.getLatestDialog().window!!.decorView)) { Thread.sleep(50); idle(100) } }
        // Collects the views whose text contains the confirm label with the offer's price;
        // single() requires exactly one.
        val views = ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, "Confirm and pay \$0.99", View.FIND_VIEWS_WITH_TEXT) }
        // The label may have no click listener, so the nearest clickable ancestor is clicked.
        generateSequence(views.single()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        repeat(100) { if (ShadowToast.getTextOfLatestToast() == null) { Thread.sleep(50); idle(100) } }
        // The server answers the purchase unpaid, and the app reports it with this toast.
        assertEquals("Not enough coins: payment was not completed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theMeTabsSignInAndWalletOpenTheirScreensByTouch() {
        val nick = signIn("pat@example.com")
        val main = launchMain("noveldawn://navigation/home?tab=user")
        assertShown(main, nick)
        val shown = visibleText(main.window.decorView)
        // The wallet's four labels must all be in the me tab's visible text.
        assertTrue(shown, listOf("Coins", "Gems", "Vouchers", "Recharge").all { it in shown })
        // A linkedMapOf keeps this order, so the touches run one after another as listed.
        assertOpensByTouch(main, linkedMapOf(
            R.id.cl_sign_in to ProfileActivity::class.java, R.id.clickCoin to PaymentLogActivity::class.java,
            R.id.clickGems to PremiumActivity::class.java, R.id.clickVoucher to PremiumActivity::class.java,
            R.id.rechargeBtn to PayActivity::class.java, R.id.clickRecharge to PaymentLogActivity::class.java,
            R.id.clickUnlocked to SubscribeRecordActivity::class.java, R.id.clickVouchers to PremiumActivity::class.java))
    }

    @Test
    fun theMeTabsEntriesOpenRewardsMessagesActivitiesHelpSettingsAndRatingByTouch() {
        signIn("quin@example.com")
        val main = launchMain("noveldawn://navigation/home?tab=user")
        assertOpensByTouch(main, linkedMapOf(
            R.id.message to NotificationActivity::class.java, R.id.activity to ActivityCenterActivity::class.java,
            R.id.help_center to FeedBackActivity::class.java, R.id.setting to SettingsActivity::class.java))
        // The same 300 ms tap limit applies to touches made outside assertOpensByTouch.
        Thread.sleep(350)
        touch(find(main, R.id.earn_rewards))
        // The rewards entry starts a link whose path is the lottery page, not an activity class.
        assertEquals("/lottery", shadowOf(main).nextStartedActivity.data!!.path)
        Thread.sleep(350)
        touch(find(main, R.id.rating))
        // The rating dialog may sit in a child fragment manager, so fragments searches every
        // level.
        waitFor { fragments(main).any { it is RatingDialog } }
        val rating = fragments(main).filterIsInstance<RatingDialog>().single().dialog!!
        // The suggestion button leads to the user feedback screen.
        touch(rating.findViewById<View>(R.id.suggesting)!!)
        assertEquals(UserFeedBackActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsRowsOpenThePagesCheckForUpdatesAndClearTheCacheByTouch() {
        signIn("rue@example.com")
        val settings = touchOpen(launchMain("noveldawn://navigation/home?tab=user"), R.id.setting)
        // The privacy and terms rows are each expected to open their page's URL.
        for ((id, page) in listOf(R.id.privacy_button to LegalConstants.PRIVACY_POLICY, R.id.terms_button to LegalConstants.SERVICE_TERMS)) {
            touch(find(settings, id))
            // The link goes through MainActivity, which routes "act" to the web screen.
            val link = shadowOf(settings).nextStartedActivity
            // Resolves the intent the way the system would, to check that MainActivity receives
            // it.
            assertEquals(MainActivity::class.java.name, settings.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
            // The page address travels as the "url" query parameter.
            assertEquals(page, link.data!!.getQueryParameter("url"))
        }
        touch(find(settings, R.id.settings_check_update))
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // With no newer release, the check reports up to date in a toast.
        assertEquals(settings.getString(R.string.setting_up_to_date), ShadowToast.getTextOfLatestToast())
        // With a newer release the update dialog offers it: Later closes it.
        server.data.platform.releases.add(stub.server.StubRelease(240, "2.4.0", "Faster reader"))
        // The extra release is removed in finally, so later tests again see no update.
        try {
            // Waits before touching the same row again.
            Thread.sleep(450)
            touch(find(settings, R.id.settings_check_update))
            waitFor { fragments(settings).any { it is app.framework.common.ui.dialog.AppUpdateDialog } }
            val update = fragments(settings).filterIsInstance<app.framework.common.ui.dialog.AppUpdateDialog>().single().dialog!!
            assertTrue(visibleText(update.window!!.decorView).contains(settings.getString(R.string.discover_new_version)))
            assertTappable(update.findViewById<View>(R.id.positive)!!)
            touch(assertTappable(update.findViewById<View>(R.id.negative)!!))
            // Later closes the dialog.
            assertFalse(update.isShowing)
        } finally { server.data.platform.releases.removeIf { it.versionCode == 240 } }
        touch(find(settings, R.id.settings_clear_cache))
        // Clearing the cache asks for confirmation first; the right button confirms.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_right_btn)?.isShown == true }
        touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_right_btn)!!)
        // After clearing, the cache size reads 0KB.
        assertEquals("0KB", (find(settings, R.id.cache_size_text) as TextView).text.toString())
        // The account section opens AccountSettingActivity.
        assertEquals(AccountSettingActivity::class.java, touchOpen(settings, R.id.account_section).javaClass)
    }

    @Test
    fun aFailedUpdateCheckDoesNotSayUpToDate() {
        // No sign-in is needed for the update check.
        val settings = touchOpen(launchMain("noveldawn://navigation/home?tab=user"), R.id.setting)
        // With no release to offer, the stand-in's update check answers an error.
        val releases = server.data.platform.releases.toList()
        // Copies the releases before clearing them, so finally can restore them.
        server.data.platform.releases.clear()
        // The toast count taken beforehand shows whether a new toast appeared.
        val before = ShadowToast.shownToastCount()
        try {
            touch(find(settings, R.id.settings_check_update))
            waitFor { ShadowToast.shownToastCount() > before }
        } finally { server.data.platform.releases.addAll(releases) }
        val toast = ShadowToast.getTextOfLatestToast()
        // A toast must have been shown, and it must not be the up-to-date message.
        assertTrue("$toast", ShadowToast.shownToastCount() > before && toast != settings.getString(R.string.setting_up_to_date))
    }

    @Test
    fun readingPreferenceKeepsItsGenresWhenTheScreenIsRecreated() {
        signIn("uma@example.com")
        val profile = openFrom(launchMain("noveldawn://navigation/home?tab=user"), R.id.cl_sign_in)
        find(profile, R.id.remind_group).performClick()
        // Builds the preference screen from the intent the profile started. The controller it
        // returns can recreate the activity.
        val preference = Robolectric.buildActivity(ReadingPreferenceActivity::class.java, shadowOf(profile).nextStartedActivity).setup()
        val genre = server.data.genres.first().name
        try {
            assertShown(preference.get(), genre)
            // The phone turns: the screen is made again on the same view-model.
            preference.recreate()
            assertShown(preference.get(), genre)
        } finally { preference.pause().stop().destroy() }
    }

    @Test
    fun anActivityCenterWithNoActivitiesShowsItsEmptyView() {
        signIn("val@example.com")
        val main = launchMain("noveldawn://navigation/home?tab=user")
        // The stand-in lists one event per book: with no books for a moment, the page it answers is empty.
        val books = ApiData::class.java.getDeclaredField("books").apply { isAccessible = true }
        val all = books.get(server.data)
        books.set(server.data, emptyList<Any>())
        try {
            val center = touchOpen(main, R.id.activity)
            // With no books, the activity center shows its empty hint.
            assertShown(center, center.getString(R.string.actcenter_empty_hint))
        } finally { books.set(server.data, all) }
    }

    @Test
    fun accountSettingsShowEachLinkAndItsRowsStartLinkingOrChangeTheEmailByTouch() {
        signIn("sol@example.com")
        val account = touchOpen(touchOpen(launchMain("noveldawn://navigation/home?tab=user"), R.id.cl_sign_in), R.id.account_group)
        waitForText(account, AppUtils.maskEmail("sol@example.com"))
        for (id in listOf(R.id.facebook_switch, R.id.google_switch)) {
            val switch = find(account, id) as SwitchCompat
            // Each link switch must be shown, carry a label, and start unchecked for an account
            // signed in by email.
            assertTrue(switch.isShown && switch.text.isNotEmpty() && !switch.isChecked)
        }
        // Google's sign-in opens to link it (Play services, offline here, never answers).
        touch(find(account, R.id.link_to_google))
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", shadowOf(account).nextStartedActivity.component!!.className)
        // Facebook's login screen opens to link it.
        touch(find(account, R.id.link_to_facebook))
        // Facebook's login screen is matched only by the class name of the started intent.
        assertEquals("com.facebook.FacebookActivity", shadowOf(account).nextStartedActivity.component!!.className)
        // The email row opens the change-email screen.
        assertEquals(ChangeEmailActivity::class.java, touchOpen(account, R.id.bind_email).javaClass)
    }

    @Test
    fun spanishFromTheStoresLanguageButtonStaysInTheAppAndReachesTheStandInAndEnglishComesBack() {
        // Launches MainActivity with no link, so the store with its language button is shown.
        val main = launchMain()
        pickLanguage(main, "Español")
        // The pick must set the repository's locale to Spanish (Spain).
        assertEquals(Locale("es", "ES"), RepositoryProvider.userLocale)
        // The choice must reach the server as the language tag es-ES.
        waitFor { server.data.users[RepositoryProvider.getStoreState()]?.lang == "es-ES" }
        assertEquals("es-ES", server.data.users[RepositoryProvider.getStoreState()]!!.lang)
        // The home the choice opens again: MainActivity, now in Spanish.
        val home = shadowOf(main).nextStartedActivity
        // The intent is resolved to check that it restarts MainActivity.
        assertEquals(MainActivity::class.java.name, main.packageManager.resolveActivity(home, 0)!!.activityInfo.name)
        val again = launchMain()
        // A fresh launch must take the Spanish locale in its configuration.
        assertEquals(Locale("es", "ES"), again.resources.configuration.locales[0])
        assertEquals(Locale("es", "ES"), RepositoryProvider.userLocale)
        pickLanguage(again, "English")
        // Picking English sets Locale.US and sends en-US to the server.
        assertEquals(Locale.US, RepositoryProvider.userLocale)
        waitFor { server.data.users[RepositoryProvider.getStoreState()]?.lang == "en-US" }
        assertEquals("en-US", server.data.users[RepositoryProvider.getStoreState()]!!.lang)
    }

    /** Opens the store's language dialog on [main] and touches the row [language]. */
    private fun pickLanguage(main: MainActivity, language: String) {
        touch(find(main, R.id.img_main_language))
        waitFor { fragments(main).any { it is LanguageSelectDialog } }
        // Takes the last dialog found, in case an earlier one is still among the fragments.
        val list = fragments(main).filterIsInstance<LanguageSelectDialog>().last().dialog!!.findViewById<RecyclerView>(R.id.language_select_list)!!
        // Touches the single visible row whose text contains the language name.
        touch((0 until list.childCount).map { list.getChildAt(it) }.single { language in visibleText(it) })
    }

    /** Touches each view of [opens] on the me tab of [main] and checks the screen it starts. */
    private fun assertOpensByTouch(main: Activity, opens: Map<Int, Class<out Activity>>) {
        for ((id, screen) in opens) {
            Thread.sleep(350) // the me tab takes one tap per 300 ms
            touch(find(main, id))
            // The failure message names the view by its resource entry, to show which entry opened
            // the wrong screen.
            assertEquals(main.resources.getResourceEntryName(id), screen.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
    }

    /** Every fragment of [activity], dialogs included, however deep. */
    private fun fragments(activity: Activity): List<Fragment> {
        // Adds each fragment, then everything under its child fragment manager, so nested dialogs
        // are found too.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((activity as FragmentActivity).supportFragmentManager)
    }

    /** Touches [view] as a person does: scrolled into the window, shown at a size, pressed at its middle. */
    private fun touch(view: View) {
        // Asks the view's parents to scroll the view into the window, then idles so the scroll
        // settles.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle(300)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The failure message names the view by its resource entry when it has an id, otherwise by
        // its visible text.
        val name = if (view.id > 0) view.resources.getResourceEntryName(view.id) else visibleText(view).trim()
        // Checks that the view lies wholly inside the root view's height, from its top at y to y
        // plus its height.
        assertTrue("$name: ${view.width}x${view.height} at y ${at[1]}, shown ${view.isShown}",
            view.isShown && view.width > 0 && view.height > 0 && at[1] >= 0 && at[1] + view.height <= view.rootView.height)
        press(view.parent as View, view, 50)
    }

    /** [view], once it is at least 40dp each way, a finger's size. */
    private fun assertTappable(view: View): View = view.also {
        // 40dp in pixels, for example 120 at density 3.
        val min = 40 * it.resources.displayMetrics.density
        assertTrue("${it.resources.getResourceEntryName(it.id)}: ${it.width}x${it.height}", it.width >= min && it.height >= min)
    }

    /** Touches [id] on [activity] and follows to the screen it starts. */
    private fun touchOpen(activity: Activity, id: Int): Activity {
        touch(find(activity, id))
        return follow(activity)
    }

    /** Sends a code from [screen] by touch, refuses a wrong one and takes the one the stand-in mailed to [email]. */
    private fun assertCodeTaken(screen: Activity, email: String) {
        touch(find(screen, R.id.btn_send_code))
        // Waits for at most 100 rounds until server.data records a code for the address.
        repeat(100) { if (email !in server.data.emailCodes) { Thread.sleep(50); idle(100) } }
        val code = server.data.emailCodes.getValue(email)
        waitFor { find(screen, R.id.edit_email_code).isShown }
        (find(screen, R.id.edit_email_code) as EditText).setText(if (code == "12345") "54321" else "12345")
        touch(find(screen, R.id.btn_continue))
        repeat(100) { if (ShadowToast.getTextOfLatestToast() != "Wrong code") { Thread.sleep(50); idle(100) } }
        // The wrong code must be refused with this toast.
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast())
        (find(screen, R.id.edit_email_code) as EditText).setText(code)
        touch(find(screen, R.id.btn_continue))
        // Idles for a fixed time without waiting on any state; callers wait for the change they
        // expect.
        repeat(50) { Thread.sleep(20); idle(100) }
    }

    private fun assertShown(activity: Activity, text: String) {
        // waitForText returns the shown text, which becomes the failure message.
        val shown = waitForText(activity, text)
        assertTrue(shown, text in shown)
    }

    /** Signs [email] in through the app's account repository with the code the stand-in mailed; its nickname. */
    private fun signIn(email: String, elsewhere: Boolean = false): String {
        // With elsewhere set, the sign-in is posted straight to the server and the app's session
        // is left alone. Otherwise the app's repository signs in and blocks until done. In both
        // cases sendEmailCode supplies the code.
        if (elsewhere) postToStandIn("v1/user.emailCodeLogin", "email=$email&email_code=${server.data.sendEmailCode(email)}")
        else RepositoryProvider.getAuthRepository().emailCodeLogin(email, server.data.sendEmailCode(email)).blockingGet()
        // The nickname of the first user with this address is returned.
        return server.data.users.values.first { it.email == email }.nick
    }

    /** Clicks [id] on [activity] and follows to the screen it starts. */
    private fun openFrom(activity: Activity, id: Int): Activity {
        // A plain performClick makes none of touch's visibility or size checks.
        find(activity, id).performClick()
        idle(500)
        return follow(activity)
    }

    /** The view [id] of [activity] once it is there (screens fill in as the stand-in answers). */
    private fun find(activity: Activity, id: Int): View {
        // Tries up to 100 times, each time sleeping 50 ms and idling, before failing with the
        // screen and the entry name.
        repeat(100) { activity.findViewById<View>(id)?.let { return it }; Thread.sleep(50); idle(100) }
        error("${activity.javaClass.simpleName} shows no ${activity.resources.getResourceEntryName(id)}")
    }

    /** Posts [form] to the stand-in as another device would. */
    private fun postToStandIn(path: String, form: String) {
        // A raw HttpURLConnection, so the request goes past the app's session.
        val connection = java.net.URL(server.data.baseUrl + path).openConnection() as java.net.HttpURLConnection
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        // Reading responseCode sends the request; anything but 200 fails the test.
        assertEquals(200, connection.responseCode)
    }
}
