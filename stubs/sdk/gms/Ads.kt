// Stand-in for the Google Mobile Ads SDK (not the real SDK): only the members this app calls. A
// load with a non-blank unit id succeeds, a null or blank one fails; callbacks come on the main looper.
package com.google.android.gms.ads

import android.content.Context
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import stubs.later
import stubs.shown

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}

class AdRequest private constructor() {
    class Builder {
        fun addTestDevice(deviceId: String) = this
        fun build() = AdRequest()
    }
}

/** Loads on the main looper: [loaded] with the unit id when it is not blank, else [failed]. */
internal fun loadUnit(adUnitId: String?, loaded: (String) -> Unit, failed: (LoadAdError) -> Unit) = later {
    if (adUnitId.isNullOrBlank()) failed(LoadAdError(3, "No fill for a blank unit id")) else loaded(adUnitId)
}

/** Shows a full-screen ad as a user who closes it at once, with the reward between when there is one. */
internal fun showFullScreen(ad: String, callback: FullScreenContentCallback?, reward: () -> Unit = {}) = later {
    callback?.onAdShowedFullScreenContent()
    shown(ad)
    reward()
    callback?.onAdDismissedFullScreenContent()
}

/** The banner: a line of text naming the network and unit. */
class AdView(context: Context) : TextView(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null

    /**
     * Loads without an ad size; the real AdView throws IllegalStateException when the size or unit
     * id is unset.
     */
    fun loadAd(request: AdRequest) = loadUnit(adUnitId, {
        text = "AdMob banner $it"
        adListener?.onAdLoaded()
    }, { adListener?.onAdFailedToLoad(it) })
}

class AdLoader private constructor(
    private val adUnitId: String?,
    private val nativeListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?
) {
    fun loadAd(request: AdRequest) = loadUnit(adUnitId, {
        nativeListener?.onNativeAdLoaded(NativeAd(it))
        adListener?.onAdLoaded()
    }, { adListener?.onAdFailedToLoad(it) })

    class Builder(context: Context, private val adUnitId: String?) {
        private var nativeListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeListener = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun build() = AdLoader(adUnitId, nativeListener, adListener)
    }
}
