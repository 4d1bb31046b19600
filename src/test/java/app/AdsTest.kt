package app

import androidx.fragment.app.FragmentActivity
import app.ads.AdManager
import com.queenbaster.rlcraftpackmod.ads.AppOpenAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /** Shows a rewarded ad and returns what it reported: (rewarded, unavailable). */
    private fun rewarded(activity: FragmentActivity): Pair<Boolean, Boolean> {
        var result: Pair<Boolean, Boolean>? = null
        // The callback reports (rewarded, unavailable).
        koin<AdManager>().showRewardedAd(activity, activity.supportFragmentManager) { rewarded, unavailable ->
            result = rewarded to unavailable
        }
        // The callback arrives later, so the test waits for it.
        waitUntil { result != null }
        return result!!
    }

    /** AdMob's rewarded ad reports the reward. */
    @Test
    fun adMobRewarded() = startServer().use { server ->
        server.loadConfig()
        assertEquals(true to false, rewarded(launchMain().get()))
        assertEquals(listOf("AdMob rewarded admob-rewarded shown"), shownAds())
    }

    /** Without an AdMob unit no ad is reported, or MoPub's when the rule names it. */
    @Test
    fun rewardedBackup() = startServer().use { server ->
        server.loadConfig { adMob.remove("rewardedUnitId"); rule.remove("rewardBackup") }
        val activity = launchMain().get()
        // With no AdMob unit and no backup, the result is not rewarded and unavailable.
        assertEquals(false to true, rewarded(activity))
        // The config is reloaded on the same activity, so only the backup rule changes.
        server.loadConfig { rule.put("rewardBackup", "MoPub") }
        assertEquals(true to false, rewarded(activity))
        assertEquals(listOf("MoPub rewarded mopub-rewarded shown"), shownAds())
        assertTrue(ShadowLog.getLogsForTag("MoPub").any { it.msg == "MoPub SDK Initilized" })
    }

    /** Back in the foreground, the loaded app-open ad is shown once and the next one loaded. */
    @Test
    fun appOpenAdOnForeground() = startServer().use {
        val main = launchMain()
        waitUntil { app.appOpenAds?.appOpenAd != null }
        // Stopping the only activity brings App's count to 0. Starting it again shows the loaded
        // ad.
        main.pause().stop()
        main.start()
        // Per this test, the shown ad is followed by a new load, so appOpenAd becomes non-null
        // again.
        waitUntil { app.appOpenAds?.appOpenAd != null }
        assertEquals(listOf("AdMob app-open admob-app-open shown"), shownAds())
        assertFalse(AppOpenAds.isShowingAd)
    }
}
