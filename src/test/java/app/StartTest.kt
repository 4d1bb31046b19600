package app

import androidx.viewpager.widget.ViewPager
import com.queenbaster.rlcraftpackmod.R
import com.queenbaster.rlcraftpackmod.model.ResourceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** The launcher shows a tab per resource type, and the first tab the rows the API sent. */
    @Test
    fun launcherShowsTabsAndRows() = startServer().use { server ->
        val activity = launchMain().get()
        // One page per resource type, titled with the enum names in declaration order.
        val pager = activity.findViewById<ViewPager>(R.id.pager).adapter!!
        val titles = (0 until pager.count).map { pager.getPageTitle(it).toString() }
        assertEquals(ResourceType.values().map { it.name }, titles)

        val list = activity.list(0)
        val mods = server.data.getJSONObject("resources").getJSONArray("Mods")
        // The count follows the served Mods array, so it tracks data.json.
        list.waitForRows(mods.length())
        // Separator rows ("ad") are dropped so that only titles are compared.
        assertEquals((0 until mods.length()).map { mods.getJSONObject(it).getString("title") }, list.rows().filter { it != "ad" })

        // What the screen shows, for the README's start command.
        File("target/screen.txt").writeText("Tabs: ${titles.joinToString(" | ")}\n${titles[0]}:\n" +
            list.rows().joinToString("\n") { "  $it" } + "\n")
    }
}
