package com.queenbaster.rlcraftpackmod.ads

import android.app.Activity
import app.ads.AppOpenCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.queenbaster.rlcraftpackmod.App

/**
 * The AdMob app-open ad: loaded ahead, shown by [App] when the app comes back to the foreground.
 */
class AppOpenAds(private val app: App) {

    var adUnitId: String = ""

    @JvmField
    var appOpenAd: AppOpenAd? = null

    init {
        // Registers itself with App on construction, so App shows the most recently built
        // instance.
        app.appOpenAds = this
    }

    fun loadAd(id: String?) {
        adUnitId = id.orEmpty()
        loadAd()
    }

    /** Loads the next ad unless one is waiting to be shown. */
    fun loadAd() {
        // One ad at a time: a loaded ad that has not been shown blocks further loads.
        if (appOpenAd != null) return
        AppOpenAd.load(app, adUnitId, AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                // A failed load leaves appOpenAd null, so the next loadAd call tries again.
                override fun onAdFailedToLoad(error: LoadAdError) = Unit
            })
    }

    fun showIfAvailable(activity: Activity) {
        val ad = appOpenAd ?: return
        // isShowingAd is a companion field shared by every instance.
        if (isShowingAd) return
        ad.fullScreenContentCallback = AppOpenCallback(this)
        ad.show(activity)
    }

    companion object {
        @JvmField
        var isShowingAd = false
    }
}
