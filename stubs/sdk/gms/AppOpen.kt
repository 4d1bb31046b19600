// Stand-in for the Google Mobile Ads SDK's app-open ads (not the real SDK); see Ads.kt.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.loadUnit
import com.google.android.gms.ads.showFullScreen

class AppOpenAd private constructor(private val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) = showFullScreen("AdMob app-open $adUnitId", fullScreenContentCallback)

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(error: LoadAdError) {}
    }

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        /**
         * Any non-blank unit id loads, and the orientation is ignored, unlike the SDK, which
         * fetches an ad and may get no fill.
         */
        @JvmStatic
        fun load(context: Context, adUnitId: String?, request: AdRequest, orientation: Int, callback: AppOpenAdLoadCallback) =
            loadUnit(adUnitId, { callback.onAdLoaded(AppOpenAd(it)) }, callback::onAdFailedToLoad)
    }
}
