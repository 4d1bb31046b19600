package app.ads;

import com.queenbaster.rlcraftpackmod.ads.AppOpenAds;

/**
 * Full-screen callback for the app-open ad that keeps the shared isShowingAd flag in step with
 * what is on screen.
 */
public final class AppOpenCallback extends f.d.b.b.a.l_2 {
    public final AppOpenAds appOpenAds;

    public AppOpenCallback(AppOpenAds appOpenAds) {
        this.appOpenAds = appOpenAds;
    }

    // Drops the shown ad and loads the next one.
    @Override
    public void a() {
        // Clearing the shown ad before loadAd lets the next ad be stored, so one is ready for the
        // next show.
        this.appOpenAds.appOpenAd = null;
        AppOpenAds.isShowingAd = false;
        this.appOpenAds.loadAd();
    }

    @Override
    public void b(f.d.b.b.a.a adError) {
    }

    @Override
    public void c() {
        AppOpenAds.isShowingAd = true;
    }
}
