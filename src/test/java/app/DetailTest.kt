/*
 * Robolectric tests of the detail screen against the test server: the item's text, and which
 * network's banner fills the container as the served ad config changes. Each test loads a config
 * before opening the screen, and waitForBanner polls until the first child's text matches.
 */
package app

import android.widget.FrameLayout
import android.widget.TextView
import app.data.ResourceItem
import com.queenbaster.rlcraftpackmod.R
import com.queenbaster.rlcraftpackmod.view.DetailActivityqueen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetailTest {

    /**
     * setup() takes the activity through create, start and resume, so it has already asked for its
     * banner when this returns.
     */
    private fun openDetail() = Robolectric.buildActivity(DetailActivityqueen::class.java,
        DetailActivityqueen.newIntent(app, ResourceItem(4, "Mini Map", "Mod 4"))).setup().get()

    /** Waits until the detail screen's banner container shows [text]. */
    private fun DetailActivityqueen.waitForBanner(text: String) =
        waitUntil { (findViewById<FrameLayout>(R.id.banner_container).getChildAt(0) as TextView).text == text }

    /** The detail screen shows its item, and the AdMob banner below it. */
    @Test
    fun detailShowsItemAndBanner() = startServer().use { server ->
        server.loadConfig()
        val activity = openDetail()
        assertEquals("Mini Map", activity.window.decorView.text(R.id.detail_title))
        assertEquals("Mod 4", activity.window.decorView.text(R.id.detail_description))
        activity.waitForBanner("AdMob banner admob-banner")
    }

    /** Without an AdMob banner unit, the ad rule's backup banner. */
    @Test
    fun backupBanners() = startServer().use { server ->
        server.loadConfig { adMob.remove("bannerId") }
        // Each pass serves a new backup name and opens a fresh screen, because the banner is
        // chosen in onCreate; StartApp's text carries no unit id, as that network takes none.
        for ((backup, banner) in listOf("Fan" to "Fan banner fan-banner", "Unity" to "Unity banner unity-banner",
                "StartApp" to "StartApp banner", "MoPub" to "MoPub banner mopub-banner")) {
            server.loadConfig { rule.put("bannerBackup", backup) }
            openDetail().waitForBanner(banner)
        }
    }
}
