// Stand-in for the StartApp SDK's banner (not the real SDK); see StartApp.kt.
package com.startapp.sdk.ads.banner.bannerstandard

import android.app.Activity
import android.widget.TextView

/** The banner: a line of text naming the network. */
class BannerStandard(activity: Activity) : TextView(activity) {
    fun showBanner() {
        text = "StartApp banner"
    }
}
