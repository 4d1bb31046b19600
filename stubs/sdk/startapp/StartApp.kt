// Stand-in for the StartApp SDK (not the real SDK): only the members this app calls. It takes no ids
// and always loads; callbacks come on the main looper.
package com.startapp.sdk.adsbase

import android.content.Context
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import stubs.later
import stubs.shown

open class Ad

class StartAppAd(context: Context) : Ad() {
    fun loadAd(listener: AdEventListener) = later { listener.onReceiveAd(this) }

    fun showAd(listener: AdDisplayListener): Boolean {
        later {
            listener.adDisplayed(this)
            shown("StartApp interstitial")
            listener.adHidden(this)
        }
        return true
    }
}
