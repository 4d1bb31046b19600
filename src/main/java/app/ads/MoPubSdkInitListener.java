/*
 * Logs when MoPub SDK setup finishes. It keeps no state, so the single static instance can be
 * passed to every initialization call.
 */
package app.ads;

import android.util.Log;

import com.mopub.common.SdkInitializationListener;

public final class MoPubSdkInitListener implements SdkInitializationListener {
    public static final MoPubSdkInitListener instance = new MoPubSdkInitListener();

    @Override
    public final void onInitializationFinished() {
        Log.d("MoPub", "MoPub SDK Initilized");
    }
}
