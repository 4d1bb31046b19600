// Stand-in for the Google Mobile Ads SDK's interstitial ads (not the real SDK); see Ads.kt.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.loadUnit
import com.google.android.gms.ads.showFullScreen

class InterstitialAd private constructor(private val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) = showFullScreen("AdMob interstitial $adUnitId", fullScreenContentCallback)

    companion object {
        // Any non-blank unit id loads, unlike the SDK, which fetches an ad over the network and
        // may get no fill.
        @JvmStatic
        fun load(context: Context, adUnitId: String?, request: AdRequest, callback: InterstitialAdLoadCallback) =
            loadUnit(adUnitId, { callback.onAdLoaded(InterstitialAd(it)) }, callback::onAdFailedToLoad)
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
