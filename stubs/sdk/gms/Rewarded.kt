// Stand-in for the Google Mobile Ads SDK's rewarded ads (not the real SDK); see Ads.kt.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.loadUnit
import com.google.android.gms.ads.showFullScreen

interface RewardItem

class RewardedAd private constructor(private val adUnitId: String) {
    private var callback: FullScreenContentCallback? = null

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        this.callback = callback
    }

    /**
     * The reward is always granted before dismissal; in the SDK, a user who closes early earns
     * none.
     */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        showFullScreen("AdMob rewarded $adUnitId", callback) { listener.onUserEarnedReward(object : RewardItem {}) }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String?, request: AdRequest, callback: RewardedAdLoadCallback) =
            loadUnit(adUnitId, { callback.onAdLoaded(RewardedAd(it)) }, callback::onAdFailedToLoad)
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(rewardedAd: RewardedAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
