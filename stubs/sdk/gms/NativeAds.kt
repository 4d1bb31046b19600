// Stand-in for the Google Mobile Ads SDK's native ads (not the real SDK); see Ads.kt.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/** The loaded native ad of a unit; it has no price. */
class NativeAd(adUnitId: String) {
    val headline = "AdMob native $adUnitId"
    val advertiser = "AdMob"
    val body = "Native ad of unit $adUnitId"
    val callToAction = "Install"
    val starRating: Double? = 4.0
    val store: String? = "Google Play"
    val price: String? = null
    val icon: Image? = Image(ColorDrawable(Color.rgb(66, 133, 244)))
    val mediaContent: MediaContent? = object : MediaContent {
        override val mainImage: Drawable? = ColorDrawable(Color.rgb(52, 168, 83))
    }

    class Image(val drawable: Drawable?)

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
    /**
     * Setting nativeAd only stores it here, whereas the SDK's NativeAdView uses it to track
     * impressions and clicks on its views.
     */
    var nativeAd: NativeAd? = null
    var mediaView: MediaView? = null
    var callToActionView: View? = null
}
