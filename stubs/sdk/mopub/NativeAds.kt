// Stand-in for the MoPub SDK's native ads (not the real SDK); see Common.kt.
package com.mopub.nativeads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import stubs.later

enum class NativeErrorCode { NETWORK_NO_FILL }

class ViewBinder private constructor(
    internal val layoutId: Int,
    internal val titleId: Int,
    internal val textId: Int,
    internal val imageIds: List<Int>
) {
    class Builder(private val layoutId: Int) {
        private var titleId = 0
        private var textId = 0
        private val imageIds = mutableListOf<Int>()

        fun mainImageId(id: Int) = apply { imageIds += id }
        fun iconImageId(id: Int) = apply { imageIds += id }
        fun privacyInformationIconImageId(id: Int) = apply { imageIds += id }
        fun titleId(id: Int) = apply { titleId = id }
        fun textId(id: Int) = apply { textId = id }
        fun build() = ViewBinder(layoutId, titleId, textId, imageIds)
    }
}

class MoPubStaticNativeAdRenderer(internal val viewBinder: ViewBinder)

class NativeAd internal constructor(internal val adUnitId: String, internal val renderer: MoPubStaticNativeAdRenderer?) {
    internal var eventListener: MoPubNativeEventListener? = null

    fun setMoPubNativeEventListener(listener: MoPubNativeEventListener?) {
        eventListener = listener
    }

    interface MoPubNativeEventListener {
        fun onImpression(view: View)
        fun onClick(view: View)
    }
}

class MoPubNative(context: Context, private val adUnitId: String, private val listener: MoPubNativeNetworkListener) {
    private var renderer: MoPubStaticNativeAdRenderer? = null

    fun registerAdRenderer(renderer: MoPubStaticNativeAdRenderer) {
        this.renderer = renderer
    }

    /**
     * Any non-blank unit id loads, unlike MoPub, which can answer with no fill.
     */
    fun makeRequest() = later {
        if (adUnitId.isBlank()) listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL)
        else listener.onNativeLoad(NativeAd(adUnitId, renderer))
    }

    interface MoPubNativeNetworkListener {
        fun onNativeLoad(nativeAd: NativeAd)
        fun onNativeFail(errorCode: NativeErrorCode)
    }
}

/**
 * start and interval are ignored here; MoPub's AdapterHelper uses them to place ads among list
 * positions.
 */
class AdapterHelper(private val context: Context, start: Int, interval: Int) {
    /** The ad's view from its renderer's layout: title and text name the unit, images are solid colour. */
    fun getAdView(convertView: View?, parent: ViewGroup?, nativeAd: NativeAd, viewBinder: ViewBinder): View {
        val binder = nativeAd.renderer!!.viewBinder
        val view = convertView ?: LayoutInflater.from(context).inflate(binder.layoutId, parent, false)
        view.findViewById<TextView>(binder.titleId).text = "MoPub native ${nativeAd.adUnitId}"
        view.findViewById<TextView>(binder.textId).text = "Native ad of unit ${nativeAd.adUnitId}"
        binder.imageIds.forEach { view.findViewById<ImageView>(it).setImageDrawable(ColorDrawable(Color.rgb(255, 112, 67))) }
        // Every call reports an impression at once, unlike MoPub, which records one only when the
        // view is shown on screen.
        later { nativeAd.eventListener?.onImpression(view) }
        return view
    }
}
