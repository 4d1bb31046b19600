/*
 * Inflates the media native ad layout, whose root is a NativeAdView, and resolves each of its
 * asset views once for the ad binder to fill.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.queenbaster.rlcraftpackmod.R

/** View binding of media_native.xml, written in the shape the view binding generator gives. */
class MediaNativeBinding private constructor(@JvmField val root: NativeAdView) {
    /**
     * The media, store, price and stars views exist only in this layout, not in the small one, so
     * NativeAdFieldBinder fields 0, 9 and 10 can target only this binding.
     */
    @JvmField val adMedia: MediaView = root.findViewById(R.id.ad_media)
    @JvmField val adHeadline: TextView = root.findViewById(R.id.ad_headline)
    @JvmField val adBody: TextView = root.findViewById(R.id.ad_body)
    @JvmField val adCallToAction: Button = root.findViewById(R.id.ad_call_to_action)
    @JvmField val adIcon: ImageView = root.findViewById(R.id.ad_icon)
    @JvmField val adStore: TextView = root.findViewById(R.id.ad_store)
    @JvmField val adPrice: TextView = root.findViewById(R.id.ad_price)
    @JvmField val adStars: RatingBar = root.findViewById(R.id.ad_stars)
    @JvmField val adAdvertiser: TextView = root.findViewById(R.id.ad_advertiser)

    companion object {
        // Same inflate contract as the other bindings: a non-null parent is needed when
        // attachToParent is true.
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            MediaNativeBinding(inflater.inflate(R.layout.media_native, parent, false) as NativeAdView)
                .also { if (attachToParent) parent!!.addView(it.root) }
    }
}
