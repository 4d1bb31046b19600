// Stand-in for Google Mobile Ads SDK internals (not the real SDK) under the names the app's Java
// reads: the native ad the stand-in AdLoader delivers, and its media content.
package app.error

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.RemoteException
import com.google.android.gms.ads.nativead.MediaContent
import com.google.android.gms.ads.nativead.NativeAd

/** The loaded native ad of a unit; it has no price. */
class ag(adUnitId: String) : NativeAd() {
    @JvmField val a_4 = Fields("AdMob native $adUnitId")
    @JvmField val c: Drawable? = ColorDrawable(Color.rgb(66, 133, 244))
    override val advertiser = "AdMob"
    override val body = "Native ad of unit $adUnitId"
    override val callToAction = "Install"
    override val starRating: Double? = 4.0

    /** The fields the SDK reads across its remote boundary. */
    class Fields(private val headline: String) {
        @Throws(RemoteException::class) fun c(): String = headline
        @Throws(RemoteException::class) fun g(): Drawable = ColorDrawable(Color.rgb(52, 168, 83))
        @Throws(RemoteException::class) fun g0(): String? = "Google Play"
        @Throws(RemoteException::class) fun f0(): String? = null
    }
}

class s1(image: Drawable) : MediaContent {
    override val mainImage: Drawable? = image
}
