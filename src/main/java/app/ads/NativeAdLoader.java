/*
 * Acts as the AdMob native ad listener. A successful load is only logged. A failed load falls back
 * to the network named by the ad rule's nativeBackup string, compared exactly with AdType names.
 * The Facebook fallback builds a native ad that caches all media and hands it to a
 * FanNativeListener. The MoPub fallback builds a MoPubNative with a MoPubNativeListener and a
 * static renderer bound to the mopub_native_item layout. Any other value, or null, loads nothing.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;
import com.queenbaster.rlcraftpackmod.R;
import com.queenbaster.rlcraftpackmod.model.AdRule;
import com.queenbaster.rlcraftpackmod.model.AdType;

import app.databinding.NativeContainerBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Objects;

public final class NativeAdLoader extends com.google.android.gms.ads.AdListener {
    public final AdManager manager;
    public final NativeContainerBinding nativeBinding;

    public NativeAdLoader(AdManager adManager, NativeContainerBinding nativeContainerBinding) {
        this.manager = adManager;
        this.nativeBinding = nativeContainerBinding;
    }

    // Loads a native ad from the configured backup network instead.
    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        String nativeBackup;
        // When there is no rule, nativeBackup stays null and matches no branch.
        AdRule rule = this.manager.appPreference.getAdRule();
        if (rule != null) {
            nativeBackup = rule.getNativeBackup();
        } else {
            nativeBackup = null;
        }
        if (Intrinsics.areEqual(nativeBackup, AdType.Fan.name())) {
            InterstitialAdHolder interstitialAdHolder = this.manager.fanAds;
            NativeContainerBinding nativeContainerBinding = this.nativeBinding;
            // Throws here if the manager has no Facebook holder.
            Objects.requireNonNull(interstitialAdHolder);
            NativeAd nativeAd = new NativeAd(interstitialAdHolder.context, interstitialAdHolder.config != null ? interstitialAdHolder.config.nativeId : null);
            // FanNativeListener gets this same nativeAd object and renders it into the container
            // once it loads.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FanNativeListener(interstitialAdHolder, nativeAd, nativeContainerBinding)).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
        } else if (Intrinsics.areEqual(nativeBackup, AdType.MoPub.name())) {
            AdHolder adHolder = this.manager.mopubAds;
            NativeContainerBinding nativeContainerBinding2 = this.nativeBinding;
            Objects.requireNonNull(adHolder);
            // The event logger travels in a Ref.ObjectRef, and MoPubNativeListener casts its
            // element back to MoPubNativeEventLogger, so the element is set before the listener
            // exists.
            Ref.ObjectRef listenerRef = new Ref.ObjectRef<>();
            listenerRef.element = new MoPubNativeEventLogger();
            MoPubNativeListener moPubNativeListener = new MoPubNativeListener(adHolder, listenerRef, nativeContainerBinding2);
            MoPubNative moPubNative = null;
            // Without a config or a nativeId, no MoPubNative is created. The renderer is then
            // built but never registered, no request is made, and only the loading log line
            // appears.
            if (!(adHolder.config == null || adHolder.config.nativeId == null)) {
                moPubNative = new MoPubNative(adHolder.context, adHolder.config.nativeId, moPubNativeListener);
            }
            ViewBinder viewBinder = new ViewBinder.Builder(R.layout.mopub_native_item).mainImageId(R.id.native_main_image).iconImageId(R.id.native_icon_image).titleId(R.id.native_title).textId(R.id.native_text).privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build();
            MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
            if (moPubNative != null) {
                // Registration happens before makeRequest, so the renderer is in place when the
                // request is made.
                moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
            }
            if (moPubNative != null) {
                moPubNative.makeRequest();
            }
            Log.d("MoPub", "Native ad is loading.");
        }
    }

    @Override
    public void onAdLoaded() {
        Log.d("ADS_MANAGER", "Native Ad loaded");
    }
}
