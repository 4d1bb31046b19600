/*
 * Handles a MoPub interstitial load. On success, the loading dialog is closed and the ad is shown
 * at once. On failure or dismissal, the dialog is closed and the callback receives false. Shown
 * and click events are only logged.
 */
package app.ads;

import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import app.search.unlock.LoadingDialog;
import kotlin.jvm.functions.Function1;

public final class MoPubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    public final LoadingDialog loadingDialog;
    public final Function1 callback;

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        Log.d("MoPub", "Interstitial ad is loaded.");
        this.loadingDialog.dismiss();
        // Shows the interstitial passed to this callback, so no reference to it is kept here.
        interstitial.show();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        Log.d("MoPub", "Interstitial ad failed to load with error: " + errorCode);
        this.loadingDialog.dismiss();
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        Log.d("MoPub", "Interstitial ad has show.");
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        Log.d("MoPub", "Interstitial ad clicked.");
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        Log.d("MoPub", "Interstitial ad has dismissed.");
        // The dialog was already dismissed when the ad loaded, so this call repeats that; a
        // dismissal reports the same false as a failed load.
        this.loadingDialog.dismiss();
        this.callback.invoke(Boolean.FALSE);
    }

    public MoPubInterstitialListener(LoadingDialog loadingDialog, Function1 callback) {
        this.loadingDialog = loadingDialog;
        this.callback = callback;
    }
}
