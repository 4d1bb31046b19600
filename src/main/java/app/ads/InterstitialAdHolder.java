/*
 * Keeps one Facebook interstitial per holder. The interstitial is created lazily on the first
 * getInterstitialAd call, using the context and whatever config is set at that moment. Later
 * config changes do not reach an interstitial that has already been created.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

import app.model.AdModel;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class InterstitialAdHolder {
    public final Context context;
    public AdModel config;
    public final Lazy<InterstitialAd> lazyAd;
    public int nativeAdHeight;

    public InterstitialAdHolder(Context context) {
        this.context = context;
        this.lazyAd = kotlin.LazyKt.lazy(new InterstitialAdFactory());
        // Default native ad height that FanNativeListener reads; callers may overwrite it.
        this.nativeAdHeight = 1000;
    }

    public final InterstitialAd getInterstitialAd() {
        // The first call builds the ad through InterstitialAdFactory; every later call returns the
        // same instance.
        return this.lazyAd.getValue();
    }

    // Creates the interstitial on first use with the unit id configured at that time.
    private final class InterstitialAdFactory implements Function0<InterstitialAd> {
        @Override
        public InterstitialAd invoke() {
            return new InterstitialAd(context, config != null ? config.interstitialUnitId : null);
        }
    }
}
