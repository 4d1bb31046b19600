// Stand-in for the Google Mobile Ads SDK's native ads (not the real SDK); see Ads.kt.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

abstract class NativeAd {
    abstract val advertiser: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val starRating: Double?

    interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

interface MediaContent {
    val mainImage: Drawable?
}

class MediaView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    fun setMediaContent(mediaContent: MediaContent?) = setImageDrawable(mediaContent?.mainImage)
}

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var nativeAd: NativeAd? = null
    var mediaView: MediaView? = null
    var callToActionView: View? = null
}
