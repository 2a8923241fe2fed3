/*
 * Drives the in-app web screen from a deep link, through its toolbar menu, to the report dialog,
 * then checks what the stub server received. The fragments are found by tag in a fixed chain: the
 * activity's ExternalWebFragment, then MenuDialog and WebReportDialog in that fragment's child
 * manager.
 */
package app.framework.common.ui.web

import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import app.framework.common.AppDriver
import com.noveldawn.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stub.server.webReports

/** The web screen's menu (its toolbar's item) and the report it opens. */
class WebScreensTest : AppDriver() {
    /** Each test's Application initializes WorkManager again. */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun theToolbarsMenuOpensTheReportAndAReportIsSent() {
        val page = server.data.baseUrl + "author/" + server.data.books[0].authorId
        val web = follow(launchMain("noveldawn://navigation/h5?url=" + Uri.encode(page))) as FragmentActivity
        web.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.external_web_more, 0)
        idle(500)
        // Both dialogs live in the web fragment's child manager, not the activity's, and each
        // lookup follows an idle(500) so that its dialog has been shown.
        val screen = web.supportFragmentManager.findFragmentByTag("ExternalWebFragment")!!.childFragmentManager
        (screen.findFragmentByTag("MenuDialog") as MenuDialog).dialog!!.findViewById<View>(R.id.report)!!.performClick()
        idle(500)
        val report = (screen.findFragmentByTag("WebReportDialog") as WebReportDialog).dialog!!
        report.findViewById<EditText>(R.id.report_error_edit_input)!!.setText("The page lists no books")
        report.findViewById<View>(R.id.submit)!!.performClick()
        // The report is sent asynchronously, so the test polls until the server has recorded one
        // for this data set; single() then fails if more than one arrived.
        waitFor { !webReports[server.data].isNullOrEmpty() }
        val sent = webReports[server.data]!!.single()
        assertEquals(listOf("The page lists no books", page), listOf(sent["content"], sent["page_url"]))
    }
}
