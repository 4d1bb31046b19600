/*
 * Tracks app-open ads through the static isShowingAd flag on AppOpenAds, setting it when an ad
 * appears and clearing it together with the held ad on dismissal.
 */
package app.ads;

import com.queenbaster.rlcraftpackmod.ads.AppOpenAds;

public final class AppOpenCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final AppOpenAds appOpenAds;

    public AppOpenCallback(AppOpenAds appOpenAds) {
        this.appOpenAds = appOpenAds;
    }

    // Drops the shown ad and loads the next one.
    @Override
    public void onAdDismissedFullScreenContent() {
        this.appOpenAds.appOpenAd = null;
        AppOpenAds.isShowingAd = false;
        this.appOpenAds.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The flag is static, so every AppOpenAds instance sees the same value.
        AppOpenAds.isShowingAd = true;
    }
}
