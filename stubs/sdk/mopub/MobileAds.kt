// Stand-in for the MoPub SDK's full-screen ads and banner (not the real SDK); see Common.kt.
package com.mopub.mobileads

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.mopub.common.MoPubReward
import stubs.later
import stubs.shown

enum class MoPubErrorCode { NO_FILL }

class MoPubInterstitial(activity: Activity, private val adUnitId: String) {
    private var listener: InterstitialAdListener? = null

    fun setInterstitialAdListener(listener: InterstitialAdListener?) {
        this.listener = listener
    }

    /**
     * Any non-blank unit id loads, unlike MoPub, which can fail with no fill.
     */
    fun load() = later {
        if (adUnitId.isBlank()) listener?.onInterstitialFailed(this, MoPubErrorCode.NO_FILL)
        else listener?.onInterstitialLoaded(this)
    }

    /**
     * Always returns true and shows even if no load succeeded, unlike MoPub, which returns false
     * when no ad is ready.
     */
    fun show(): Boolean {
        later {
            listener?.onInterstitialShown(this)
            shown("MoPub interstitial $adUnitId")
            listener?.onInterstitialDismissed(this)
        }
        return true
    }

    interface InterstitialAdListener {
        fun onInterstitialLoaded(interstitial: MoPubInterstitial)
        fun onInterstitialFailed(interstitial: MoPubInterstitial, errorCode: MoPubErrorCode)
        fun onInterstitialShown(interstitial: MoPubInterstitial)
        fun onInterstitialClicked(interstitial: MoPubInterstitial)
        fun onInterstitialDismissed(interstitial: MoPubInterstitial)
    }
}

interface MoPubRewardedAdListener {
    fun onRewardedAdLoadSuccess(adUnitId: String)
    fun onRewardedAdLoadFailure(adUnitId: String, errorCode: MoPubErrorCode)
    fun onRewardedAdStarted(adUnitId: String)
    fun onRewardedAdShowError(adUnitId: String, errorCode: MoPubErrorCode)
    fun onRewardedAdClicked(adUnitId: String)
    fun onRewardedAdClosed(adUnitId: String)
    fun onRewardedAdCompleted(adUnitIds: Set<String>, reward: MoPubReward)
}

object MoPubRewardedAds {
    private var listener: MoPubRewardedAdListener? = null

    @JvmStatic
    fun setRewardedAdListener(listener: MoPubRewardedAdListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun loadRewardedAd(adUnitId: String) = later {
        if (adUnitId.isBlank()) listener?.onRewardedAdLoadFailure(adUnitId, MoPubErrorCode.NO_FILL)
        else listener?.onRewardedAdLoadSuccess(adUnitId)
    }

    /** Plays the ad as a user who watches it to the reward, then closes it. */
    @JvmStatic
    fun showRewardedAd(adUnitId: String) = later {
        listener?.onRewardedAdStarted(adUnitId)
        shown("MoPub rewarded $adUnitId")
        listener?.onRewardedAdCompleted(setOf(adUnitId), MoPubReward())
        listener?.onRewardedAdClosed(adUnitId)
    }
}

/** The banner: a line of text naming the network and unit. */
class MoPubView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    var adUnitId: String? = null
    var adSize: MoPubAdSize? = null
    var bannerAdListener: BannerAdListener? = null

    /**
     * Loads any non-blank unit id at once and ignores adSize; MoPub fetches a creative and can
     * fail.
     */
    fun loadAd() = later {
        val id = adUnitId
        if (id.isNullOrBlank()) bannerAdListener?.onBannerFailed(this, MoPubErrorCode.NO_FILL)
        else {
            text = "MoPub banner $id"
            bannerAdListener?.onBannerLoaded(this)
        }
    }

    enum class MoPubAdSize { HEIGHT_50 }

    interface BannerAdListener {
        fun onBannerLoaded(banner: MoPubView)
        fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode)
        fun onBannerClicked(banner: MoPubView)
        fun onBannerExpanded(banner: MoPubView)
        fun onBannerCollapsed(banner: MoPubView)
    }
}
