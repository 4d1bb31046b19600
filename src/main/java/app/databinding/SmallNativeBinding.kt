/*
 * Inflates the compact native ad layout, rooted at a NativeAdView, that the adapter uses when its
 * config names the small layout.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import com.queenbaster.rlcraftpackmod.R

/** View binding of small_native.xml, written in the shape the view binding generator gives. */
class SmallNativeBinding private constructor(@JvmField val root: NativeAdView) {
    /**
     * Only headline, body, call to action, icon and advertiser exist here, the views
     * NativeAdFieldBinder fields 2 to 5 fill, so no media, store, price or stars can be set on
     * this layout.
     */
    @JvmField val adHeadline: TextView = root.findViewById(R.id.ad_headline)
    @JvmField val adBody: TextView = root.findViewById(R.id.ad_body)
    @JvmField val adCallToAction: Button = root.findViewById(R.id.ad_call_to_action)
    @JvmField val adIcon: ImageView = root.findViewById(R.id.ad_icon)
    @JvmField val adAdvertiser: TextView = root.findViewById(R.id.ad_advertiser)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            SmallNativeBinding(inflater.inflate(R.layout.small_native, parent, false) as NativeAdView)
                .also { if (attachToParent) parent!!.addView(it.root) }
    }
}
