/*
 * Renders a loaded Facebook native ad with the SDK's built-in template and puts it into the
 * container binding's adFrame, at full width and at the holder's nativeAdHeight. Errors, clicks,
 * impressions and media downloads are ignored, so a failed load leaves the frame untouched.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import app.databinding.NativeContainerBinding;

public final class FanNativeListener implements NativeAdListener {
    public final InterstitialAdHolder holder;
    public final NativeAd nativeAd;
    public final NativeContainerBinding binding;

    public FanNativeListener(InterstitialAdHolder interstitialAdHolder, NativeAd nativeAd, NativeContainerBinding nativeContainerBinding) {
        this.holder = interstitialAdHolder;
        this.nativeAd = nativeAd;
        this.binding = nativeContainerBinding;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Renders the nativeAd given to the constructor, not the callback's ad argument.
        View render = NativeAdView.render(this.holder.context, this.nativeAd);
        FrameLayout frameLayout = this.binding.adFrame;
        frameLayout.removeAllViews();
        // nativeAdHeight is read when the ad arrives, so a value set on the holder before then is
        // used. The layout params take pixels, and the holder starts the value at 1000.
        frameLayout.addView(render, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.holder.nativeAdHeight));
    }
}
