package app

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.data.ResourcesRepository
import app.search.list.SearchResultAdapter
import app.search.list.model.ContentItem
import app.ui.tabs.ResourceTabFragment
import com.queenbaster.rlcraftpackmod.App
import com.queenbaster.rlcraftpackmod.R
import com.queenbaster.rlcraftpackmod.view.MainActivityqueen
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.api.ApiServer
import java.net.URI

val app get() = RuntimeEnvironment.getApplication() as App

inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/** The API stand-in where the app's settings point, taking the app's key unless another is given. */
fun startServer(keyValue: String = app.secretKeyValue) =
    ApiServer(URI(app.getString(R.string.api_base_url)).port, app.secretKeyName, keyValue)

/** Loads the ad config as a tab does, after [change] to what the server sends. */
fun ApiServer.loadConfig(change: JSONObject.() -> Unit = {}) {
    // Edits the served config in place, so every later request sees the change.
    data.getJSONObject("config").change()
    runBlocking { koin<ResourcesRepository>().loadPages() }.also(koin<AdManager>()::updateAdModels)
}

val JSONObject.rule: JSONObject get() = getJSONObject("rule")
val JSONObject.adMob: JSONObject get() = getJSONArray("ads").getJSONObject(0)

/** Runs the main looper until [done] holds, for ten seconds at most. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Throws IllegalStateException "timed out" once ten seconds have passed.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

fun launchMain() = Robolectric.buildActivity(MainActivityqueen::class.java).setup()

/** The list of the tab at [position] of the launcher. */
fun MainActivityqueen.list(position: Int): RecyclerView = supportFragmentManager.fragments
    .filterIsInstance<ResourceTabFragment>().first { it.resourceType.ordinal == position }
    .requireView().findViewById(R.id.rv_item)

/** The loaded rows of a list: a resource's title, or "ad" for a separator slot. */
fun RecyclerView.rows() = (adapter as SearchResultAdapter).snapshot().items.map {
    if (it is ContentItem.Content) it.item.title else "ad"
}

/** Lays the list out tall enough for all rows, until it holds [count] resources. */
fun RecyclerView.waitForRows(count: Int) = waitUntil {
    // A fixed 480 by 4000 layout leaves room to bind every row.
    measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
    layout(0, 0, 480, 4000)
    // Separator slots don't count toward count.
    rows().count { it != "ad" } == count
}

fun View.text(id: Int): CharSequence = findViewById<TextView>(id).text

/** What the ad stand-ins showed full screen. */
fun shownAds() = ShadowLog.getLogsForTag("AdStandIn").map { it.msg }
