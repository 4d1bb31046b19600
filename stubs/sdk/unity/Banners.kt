// Stand-in for the Unity Ads SDK's banners (not the real SDK); see Unity.kt.
package com.unity3d.services.banners

import android.app.Activity
import android.content.Context
import android.widget.TextView
import stubs.later

class UnityBannerSize(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun getDynamicSize(context: Context) = UnityBannerSize(320, 50)
    }
}

/** The banner: a line of text naming the network and placement. */
class BannerView(activity: Activity, private val placementId: String?, size: UnityBannerSize) : TextView(activity) {
    fun load() = later {
        if (!placementId.isNullOrBlank()) text = "Unity banner $placementId"
    }
}
