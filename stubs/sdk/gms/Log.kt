// Stand-in for a Google Mobile Ads SDK internal logger (not the real SDK) under the name the app's Java calls.
package f.d.b.b.b.k

import android.util.Log

object a {
    @JvmStatic
    fun s1(message: String, error: Throwable) {
        Log.w("Ads", message, error)
    }
}
