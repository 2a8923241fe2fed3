package app.framework.common

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import com.elritix.data.useraction.UserActionDialogDataRepository
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.dialog.AppUpdateDialog
import app.framework.common.view.actiondialog.ActionDialogWindow
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stub.server.StubRelease

/** What the app asks the API stand-in as it starts: the store page's campaign dialog, the update check, the offline H5 packages. */
class StartJobsTest : AppDriver() {
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun campaignDialogs(title: String) = ShadowDialog.getShownDialogs()
        .filter { it is ActionDialogWindow && visibleText(it.window!!.decorView).contains(title) }

    private fun updateDialogShown(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.any { it is AppUpdateDialog }

    @Test
    fun storeCampaignShowsOncePerItsIntervalAndTheOwnVersionOffersNoUpdate() {
        val campaign = server.data.platform.campaigns.single { it.page == "store" && it.type == 2 }
        // The tests of a class share the first one's stores: the campaign is new to this install.
        (RepositoryProvider.getUserActionDialogRepository() as UserActionDialogDataRepository).clearShowTimes(true)
        val activity = launchMain()
        assertTrue(waitFor { campaignDialogs(campaign.title).isNotEmpty() })
        assertFalse(updateDialogShown(activity))

        // Started again within its interval: the dialog isn't shown a second time.
        launchMain()
        idle(3000)
        assertEquals(1, campaignDialogs(campaign.title).size)
    }

    @Test
    fun newerReleaseOnTheServerOffersTheUpdate() {
        server.data.platform.releases += StubRelease(2, "1.1", "Faster pages")
        try {
            val activity = launchMain()
            assertTrue(waitFor { updateDialogShown(activity) })
        } finally {
            server.data.platform.releases.removeIf { it.versionCode == 2 }
        }
    }

    @Test
    fun offlineCheckInstallsTheServersH5Packages() {
        val activity = launchMain()
        val pack = server.data.platform.h5Packages.first()
        val page = File(activity.cacheDir, "h5_offline/${pack.name}/index.html")
        assertTrue(waitFor { page.isFile })
        assertEquals(pack.files["index.html"], page.readText())
    }
}
