// Stand-in for the MoPub SDK (not the real SDK): only the members this app calls. A load with a
// non-blank unit id succeeds, a blank one fails; callbacks come on the main looper.
package com.mopub.common

import android.content.Context
import stubs.later

interface SdkInitializationListener {
    fun onInitializationFinished()
}

class SdkConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = SdkConfiguration(adUnitId)
    }
}

object MoPub {
    @JvmStatic
    fun initializeSdk(context: Context, configuration: SdkConfiguration, listener: SdkInitializationListener?) =
        later { listener?.onInitializationFinished() }
}

class MoPubReward
