package app

import app.search.unlock.LoadingDialog
import com.queenbaster.rlcraftpackmod.view.DetailActivityqueen
import com.queenbaster.rlcraftpackmod.view.MainActivityqueen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemClickTest {

    /** Clicks the first row and waits for the detail screen of its item, with no loading dialog left. */
    private fun MainActivityqueen.clickFirstRow() {
        val list = list(0)
        list.waitForRows(6)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The detail screen starts after the ad flow, so the test waits for the start.
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        val started = shadowOf(this).nextStartedActivity
        assertEquals(DetailActivityqueen::class.java.name, started.component!!.className)
        assertTrue(supportFragmentManager.fragments.none { it is LoadingDialog })
    }

    /** AdMob's interstitial at click count 0, none at count 1; the detail screen opens after each. */
    @Test
    fun adMobInterstitialThenSkippedCount() = startServer().use { server ->
        server.loadConfig()
        val activity = launchMain().get()
        activity.clickFirstRow()
        assertEquals(listOf("AdMob interstitial admob-interstitial shown"), shownAds())
        activity.clickFirstRow()
        // The second click shows no ad, so one ad is still the total.
        assertEquals(1, shownAds().size)
    }

    /** Without an AdMob unit, the ad rule's backup network if it has one, then the detail screen. */
    @Test
    fun backupInterstitials() = startServer().use { server ->
        server.loadConfig { adMob.remove("interstitialUnitId"); rule.put("interval", 1) }
        val activity = launchMain().get()
        for ((backup, ad) in listOf("Fan" to "Fan interstitial fan-interstitial", "Unity" to "Unity video unity-video",
                "StartApp" to "StartApp interstitial", "MoPub" to "MoPub interstitial mopub-interstitial")) {
            server.loadConfig { rule.put("interstitialBackup", backup) }
            activity.clickFirstRow()
            assertEquals("$ad shown", shownAds().last())
        }
        // Unity not ready, then no backup: no ad, yet the detail screen opens and the dialog closes.
        for (backup in listOf("Unity", "None")) {
            // Also removes the interstitial unit of the third ad entry.
            server.loadConfig { rule.put("interstitialBackup", backup); getJSONArray("ads").getJSONObject(2).remove("interstitialUnitId") }
            activity.clickFirstRow()
        }
        // Four ads, one per backup in the first loop. The last two clicks add none.
        assertEquals(4, shownAds().size)
    }
}
