package app

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.list.SearchResultAdapter
import app.search.list.model.ContentItem
import app.ui.tabs.ResourceTabFragment
import com.queenbaster.rlcraftpackmod.App
import com.queenbaster.rlcraftpackmod.R
import com.queenbaster.rlcraftpackmod.view.MainActivityqueen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import java.net.URI

val app get() = RuntimeEnvironment.getApplication() as App

/** The API stand-in where the app's settings point, taking the app's key unless another is given. */
fun startServer(keyValue: String = app.secretKeyValue) =
    ApiServer(URI(app.getString(R.string.api_base_url)).port, app.secretKeyName, keyValue)

/** Runs the main looper until [done] holds, for ten seconds at most. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

fun launchMain(): MainActivityqueen = Robolectric.buildActivity(MainActivityqueen::class.java).setup().get()

/** The list of the tab at [position] of the launcher. */
fun MainActivityqueen.list(position: Int): RecyclerView = supportFragmentManager.fragments
    .filterIsInstance<ResourceTabFragment>().first { it.resourceType.ordinal == position }
    .requireView().findViewById(R.id.rv_item)

/** The loaded rows of a list: a resource's title, or "ad" for a separator slot. */
fun RecyclerView.rows() = (adapter as SearchResultAdapter).snapshot().items.map {
    if (it is ContentItem.Content) it.item.title else "ad"
}

/** Waits until the list holds [count] resources, laid out. */
fun RecyclerView.waitForRows(count: Int) = waitUntil {
    measure(0, 0)
    layout(0, 0, 480, 4000)
    rows().count { it != "ad" } == count
}

fun View.text(id: Int): CharSequence = findViewById<TextView>(id).text
