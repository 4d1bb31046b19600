/*
 * Logs the impressions and clicks of a MoPub native ad under the MoPub tag; it holds no state and
 * changes no views.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.mopub.nativeads.NativeAd;

public final class MoPubNativeEventLogger implements NativeAd.MoPubNativeEventListener {
    @Override
    public void onImpression(View view) {
        Log.d("MoPub", "Native ad recorded an impression.");
    }

    @Override
    public void onClick(View view) {
        Log.d("MoPub", "Native ad recorded a click.");
    }
}
