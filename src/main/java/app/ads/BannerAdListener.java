/*
 * Puts an AdMob banner into a container once it loads. When the banner fails, it picks a fallback
 * network by comparing the ad rule's bannerBackup string with AdType names. Each fallback branch
 * clears the container, adds that network's banner view with the shared matchWidthParams, then
 * starts loading. The MoPub branch instead configures a MoPubView that already sits inside the
 * container. A null rule, a null backup or an unknown name loads nothing and leaves the container
 * as it was.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.mopub.mobileads.MoPubView;
import com.queenbaster.rlcraftpackmod.R;
import com.queenbaster.rlcraftpackmod.model.AdRule;
import com.queenbaster.rlcraftpackmod.model.AdType;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BannerAdListener extends com.google.android.gms.ads.AdListener {
    public final com.google.android.gms.ads.AdView adView;
    public final AdManager adManager;
    public final FrameLayout adContainer;
    public final Activity activity;

    public BannerAdListener(com.google.android.gms.ads.AdView adView, AdManager adManager, FrameLayout adContainer, Activity activity) {
        this.adView = adView;
        this.adManager = adManager;
        this.adContainer = adContainer;
        this.activity = activity;
    }

    // Loads a banner from the configured backup network instead.
    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        String bannerBackup;
        // The preference may hold no rule; then bannerBackup stays null.
        AdRule rule = this.adManager.appPreference.getAdRule();
        if (rule != null) {
            bannerBackup = rule.getBannerBackup();
        } else {
            bannerBackup = null;
        }
        // areEqual accepts null, so a null backup simply fails every comparison. The match is
        // exact and case-sensitive against the enum constant's name, e.g. the string "Fan" for
        // AdType.Fan.
        if (Intrinsics.areEqual(bannerBackup, AdType.Fan.name())) {
            InterstitialAdHolder interstitialAdHolder = this.adManager.fanAds;
            FrameLayout adContainer = this.adContainer;
            // Throws NullPointerException here if the manager has no Facebook holder, before any
            // view is touched.
            Objects.requireNonNull(interstitialAdHolder);
            // A holder without config passes a null placement id; the banner uses the fixed
            // 50-high size.
            AdView adView = new AdView(interstitialAdHolder.context, interstitialAdHolder.config != null ? interstitialAdHolder.config.bannerId : null, AdSize.BANNER_HEIGHT_50);
            // Clearing first keeps only the new banner in the container.
            adContainer.removeAllViews();
            adContainer.addView(adView, AdManager.matchWidthParams);
            adView.loadAd();
        } else if (Intrinsics.areEqual(bannerBackup, AdType.Unity.name())) {
            UnityAdsHolder unityAds = this.adManager.unityAds;
            Activity activity = this.activity;
            FrameLayout adContainer2 = this.adContainer;
            Objects.requireNonNull(unityAds);
            // The dynamic banner size is computed from the holder's context, while the view itself
            // is built with the activity.
            BannerView bannerView = new BannerView(activity, unityAds.config != null ? unityAds.config.bannerId : null, UnityBannerSize.getDynamicSize(unityAds.context));
            adContainer2.removeAllViews();
            adContainer2.addView(bannerView, AdManager.matchWidthParams);
            bannerView.load();
        } else if (Intrinsics.areEqual(bannerBackup, AdType.StartApp.name())) {
            StartAppAds startAppAds = this.adManager.startAppAds;
            Activity activity2 = this.activity;
            FrameLayout adContainer3 = this.adContainer;
            Objects.requireNonNull(startAppAds);
            // The StartApp banner takes no unit id from any config; only the activity is passed.
            BannerStandard bannerStandard = new BannerStandard(activity2);
            adContainer3.removeAllViews();
            adContainer3.addView(bannerStandard, AdManager.matchWidthParams);
            bannerStandard.showBanner();
        } else if (Intrinsics.areEqual(bannerBackup, AdType.MoPub.name())) {
            AdHolder adHolder = this.adManager.mopubAds;
            View view = this.adContainer;
            Objects.requireNonNull(adHolder);
            // Looks up an existing view with id banner_mopub inside the container rather than
            // creating one, so the container must hold that view or the calls below throw; the
            // container is not cleared in this branch.
            MoPubView moPubView = (MoPubView) view.findViewById(R.id.banner_mopub);
            Log.d("MoPub", "Loading Banner");
            // Without a configured banner id, the view keeps whatever unit id it already had.
            if (!(adHolder.config == null || adHolder.config.bannerId == null)) {
                moPubView.setAdUnitId(adHolder.config.bannerId);
            }
            moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
            moPubView.loadAd();
            // The attached listener only logs banner events.
            moPubView.setBannerAdListener(new MoPubBannerListener());
        }
    }

    // Puts the loaded AdMob banner into the container.
    @Override
    public void onAdLoaded() {
        // Removing earlier children first means a previously added fallback banner is replaced by
        // the AdMob one.
        this.adContainer.removeAllViews();
        FrameLayout frameLayout = this.adContainer;
        com.google.android.gms.ads.AdView adView2 = this.adView;
        frameLayout.addView(adView2, AdManager.matchWidthParams);
    }
}
