/*
 * Builds the launcher's pager with one ResourceTabFragment per ResourceType, in enum order, each
 * titled by its enum name.
 */
package com.queenbaster.rlcraftpackmod.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.tabs.ResourceTabFragment
import com.queenbaster.rlcraftpackmod.R
import com.queenbaster.rlcraftpackmod.model.ResourceType

/** The launcher: one list tab per resource type, with a title strip. */
class MainActivityqueen : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<ViewPager>(R.id.pager).adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = ResourceType.values().size
                // Adding an enum constant adds a tab, and reordering the constants reorders the
                // tabs.
                override fun getItem(position: Int) = ResourceTabFragment.newInstance(ResourceType.values()[position])
                override fun getPageTitle(position: Int) = ResourceType.values()[position].name
            }
    }
}
