/*
 * Drives a Facebook interstitial whose load is started elsewhere. When it loads, the loading
 * dialog is dismissed and the holder's lazily built interstitial is shown. An error or a dismissal
 * closes the dialog and reports false to the callback.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.search.unlock.LoadingDialog;
import kotlin.jvm.functions.Function1;

public final class FanInterstitialListener implements InterstitialAdListener {
    public final InterstitialAdHolder interstitialHolder;
    public final LoadingDialog loadingDialog;
    public final Function1 callback;

    public FanInterstitialListener(InterstitialAdHolder interstitialAdHolder, LoadingDialog loadingDialog, Function1 callback) {
        this.interstitialHolder = interstitialAdHolder;
        this.loadingDialog = loadingDialog;
        this.callback = callback;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.loadingDialog.dismiss();
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // An error reports the same false as a dismissal, so the callback cannot tell the two
        // apart.
        this.loadingDialog.dismiss();
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.loadingDialog.dismiss();
        // Shows the holder's shared lazily created interstitial rather than the ad argument, so
        // this listener fits only loads made on that same instance.
        this.interstitialHolder.getInterstitialAd().show();
    }
}
