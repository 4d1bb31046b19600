package app.ads

import app.databinding.MediaNativeBinding
import app.databinding.NativeContainerBinding
import app.databinding.SmallNativeBinding
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The block NativeAdBinder hands to showIf: [field] picks the view of the small (2 to 5) or the
 * media binding (the others) that it fills from the ad.
 */
class NativeAdFieldBinder(
    private val field: Int,
    private val binding: Any,
    private val nativeAd: NativeAd,
    private val containerBinding: NativeContainerBinding
) : () -> Unit {

    /**
     * A field outside its binding's range finds the other binding null and throws at !!. Field 0
     * also throws when the ad has no star rating, and fields 4 and 8 throw when it has no icon.
     */
    override fun invoke() {
        val small = binding as? SmallNativeBinding
        val media = binding as? MediaNativeBinding
        // Fields 2 to 5 need a SmallNativeBinding; all other fields need a MediaNativeBinding.
        when (field) {
            0 -> media!!.adStars.rating = nativeAd.starRating!!.toFloat()
            1 -> media!!.adAdvertiser.text = nativeAd.advertiser
            2 -> small!!.adBody.text = nativeAd.body
            3 -> small!!.adCallToAction.text = nativeAd.callToAction
            4 -> small!!.adIcon.setImageDrawable(nativeAd.icon!!.drawable)
            5 -> small!!.adAdvertiser.text = nativeAd.advertiser
            6 -> media!!.adBody.text = nativeAd.body
            7 -> media!!.adCallToAction.text = nativeAd.callToAction
            8 -> media!!.adIcon.setImageDrawable(nativeAd.icon!!.drawable)
            9 -> media!!.adStore.text = nativeAd.store
            10 -> media!!.adPrice.text = nativeAd.price
        }
    }
}
