package app

import android.widget.FrameLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.queenbaster.rlcraftpackmod.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.view.View

@RunWith(RobolectricTestRunner::class)
class ListTabTest {

    /** Pages of the tab's type with a separator every fourth slot, reloaded on pull, all with the key. */
    @Test
    fun tabPagesSeparatorsAndRefresh() = startServer().use { server ->
        val activity = launchMain().get()
        val list = activity.list(0)
        list.waitForRows(6)
        assertEquals(listOf("Better Foliage", "Dynamic Lights", "Inventory Sort", "ad", "Mini Map", "Dragon Mounts", "Waystones"), list.rows())

        server.data.getJSONObject("resources").getJSONArray("Mods").put(JSONObject("{id: 7, title: 'Lava Boats', description: x}"))
        // No public call fires the refresh listener, so the private field is read to run the same
        // reload a pull would.
        val refresh = activity.list(0).parent as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val reloaded = listOf("Better Foliage", "Dynamic Lights", "Inventory Sort", "ad", "Mini Map", "Dragon Mounts", "Waystones", "Lava Boats", "ad")
        // The whole list is compared, so the trailing ad slot counts too.
        waitUntil { list.rows() == reloaded }
        // all is true on an empty list, so at least one request must have been seen.
        assertTrue(server.authHeaders.isNotEmpty() && server.authHeaders.all { it == "Bearer ${app.secretKeyValue}" })
    }

    /** The server refuses another key; the tab stays empty. */
    @Test
    fun wrongKeyShowsNoRows() = startServer("another-key").use { server ->
        val list = launchMain().get().list(0)
        // Several refused requests must arrive first, so the list is found empty after the app
        // tried to load, not before.
        waitUntil { server.authHeaders.size >= 4 }
        list.waitForRows(0)
        assertEquals(emptyList<String>(), list.rows())
    }

    /**
     * Changes the served config, launches, and returns the single view placed in the first
     * laid-out ad frame; frame is reassigned on each poll.
     */
    private fun nativeAdIn(change: JSONObject.() -> Unit) = startServer().use { server ->
        server.loadConfig(change)
        val list = launchMain().get().list(0)
        list.waitForRows(6)
        lateinit var frame: FrameLayout
        waitUntil { frame = list.findViewById(R.id.ad_frame); frame.childCount == 1 }
        frame.getChildAt(0)
    }

    /** The AdMob native ad bound into the media layout, a field it lacks hidden. */
    @Test
    fun adMobNativeAd() {
        val ad = nativeAdIn {} as NativeAdView
        assertEquals("AdMob native admob-native", ad.text(R.id.ad_headline))
        assertEquals("Install", ad.text(R.id.ad_call_to_action))
        assertEquals(View.GONE, ad.findViewById<View>(R.id.ad_price).visibility)
    }

    /** The ad rule's native backup when AdMob has no native unit. */
    @Test
    fun backupNativeAds() {
        assertEquals("Fan native fan-native", (nativeAdIn { adMob.remove("nativeId") } as TextView).text)
    }

    @Test
    fun moPubNativeAd() {
        val ad = nativeAdIn { adMob.remove("nativeId"); rule.put("nativeBackup", "MoPub") }
        assertEquals("MoPub native mopub-native", ad.text(R.id.native_title))
    }
}
