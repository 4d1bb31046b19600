/*
 * Puts a loaded MoPub native ad into the container's adFrame, replacing what was there. It
 * attaches the event logger that is handed in through a Kotlin object reference. Failures are only
 * logged and leave the frame as it was.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import app.databinding.NativeContainerBinding;
import kotlin.jvm.internal.Ref;

public final class MoPubNativeListener implements MoPubNative.MoPubNativeNetworkListener {
    public final AdHolder adState;
    public final Ref.ObjectRef adRef;
    public final NativeContainerBinding binding;

    public MoPubNativeListener(AdHolder adHolder, Ref.ObjectRef adRef, NativeContainerBinding nativeContainerBinding) {
        this.adState = adHolder;
        this.adRef = adRef;
        this.binding = nativeContainerBinding;
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        Log.d("MoPub", "Native ad failed to load with error: " + errorCode);
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        // The ad view is built through AdapterHelper with the holder's context and a ViewBinder
        // created here, with no view to recycle and no parent.
        View adView = new AdapterHelper(this.adState.context, 0, 3).getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build());
        // The cast requires adRef.element to hold a MoPubNativeEventLogger, which NativeAdLoader
        // sets before it creates this listener.
        nativeAd.setMoPubNativeEventListener((MoPubNativeEventLogger) this.adRef.element);
        FrameLayout frameLayout = this.binding.adFrame;
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        Log.d("MoPub", "Native ad has loaded.");
    }
}
