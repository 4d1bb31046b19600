/*
 * Opens on an intent built by newIntent, fills the title and description from the serialized item,
 * then asks AdManager for a banner in the container below.
 */
package com.queenbaster.rlcraftpackmod.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.AdManager
import app.data.ResourceItem
import com.queenbaster.rlcraftpackmod.R
import org.koin.android.ext.android.inject

/** Shows one resource, with a banner ad below it. */
class DetailActivityqueen : FragmentActivity() {

    private val adManager: AdManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        // An intent without this extra fails the cast, so start this screen only through
        // newIntent.
        val item = intent.getSerializableExtra(EXTRA_ITEM) as ResourceItem
        findViewById<TextView>(R.id.detail_title).text = item.title
        findViewById<TextView>(R.id.detail_description).text = item.description
        adManager.showBanner(this, findViewById(R.id.banner_container))
    }

    companion object {
        private const val EXTRA_ITEM = "item"

        /**
         * ResourceItem is Serializable, so the whole item travels in the extra and this screen
         * needs no lookup.
         */
        fun newIntent(context: Context, item: ResourceItem): Intent =
            Intent(context, DetailActivityqueen::class.java).putExtra(EXTRA_ITEM, item)
    }
}
