// Stand-in for the Audience Network SDK (not the real SDK): only the members this app calls. A load
// with a non-blank placement id succeeds, a null or blank one fails; callbacks come on the main looper.
package com.facebook.ads

import android.content.Context
import android.view.View
import android.widget.TextView
import stubs.later
import stubs.shown

interface Ad

class AdError(val errorCode: Int, val errorMessage: String)

interface AdListener {
    fun onError(ad: Ad, adError: AdError)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}

interface NativeAdListener : AdListener {
    fun onMediaDownloaded(ad: Ad)
}

class AdSize private constructor(val height: Int) {
    companion object {
        @JvmField val BANNER_HEIGHT_50 = AdSize(50)
    }
}

/** Loads on the main looper and tells the listener: loaded when the id is not blank, else an error. */
private fun load(ad: Ad, placementId: String?, listener: AdListener?) = later {
    if (placementId.isNullOrBlank()) listener?.onError(ad, AdError(1001, "No fill")) else listener?.onAdLoaded(ad)
}

/** The banner: a line of text naming the network and placement. */
class AdView(context: Context, private val placementId: String?, adSize: AdSize) : TextView(context), Ad {
    fun loadAd() = later {
        if (!placementId.isNullOrBlank()) text = "Fan banner $placementId"
    }
}

class InterstitialAd(context: Context, private val placementId: String?) : Ad {
    private var listener: InterstitialAdListener? = null

    fun buildLoadAdConfig() = LoadConfig()

    fun loadAd(config: LoadConfig) {
        listener = config.listener
        load(this, placementId, listener)
    }

    /**
     * Returns true and plays even when nothing has loaded; the real show() returns false in that
     * case.
     */
    fun show(): Boolean {
        later {
            listener?.onInterstitialDisplayed(this)
            shown("Fan interstitial $placementId")
            listener?.onInterstitialDismissed(this)
        }
        return true
    }

    class LoadConfig {
        internal var listener: InterstitialAdListener? = null

        fun withAdListener(listener: InterstitialAdListener) = apply { this.listener = listener }
        fun build() = this
    }
}

abstract class NativeAdBase : Ad {
    enum class MediaCacheFlag { ALL }
}

class NativeAd(context: Context, internal val placementId: String?) : NativeAdBase() {
    fun buildLoadAdConfig() = LoadConfig()

    fun loadAd(config: LoadConfig) = load(this, placementId, config.listener)

    class LoadConfig {
        internal var listener: NativeAdListener? = null

        fun withAdListener(listener: NativeAdListener) = apply { this.listener = listener }
        // Ignores the flag, which in the real SDK picks what media to cache.
        fun withMediaCacheFlag(flag: MediaCacheFlag) = this
        fun build() = this
    }
}

object NativeAdView {
    /** The native ad's view: a line of text naming the network and placement. */
    @JvmStatic
    fun render(context: Context, nativeAd: NativeAd): View = TextView(context).apply { text = "Fan native ${nativeAd.placementId}" }
}
