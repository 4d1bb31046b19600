// Stand-in helpers shared by the ad SDK stand-ins in stubs/sdk; no real SDK has them.
package stubs

import android.os.Handler
import android.os.Looper
import android.util.Log

/** Runs an SDK callback on the main looper after the current call returns, as the SDKs do. */
internal fun later(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

/** Logs that a full-screen ad was shown, under the tag "AdStandIn". */
internal fun shown(ad: String) {
    Log.i("AdStandIn", "$ad shown")
}
