/*
 * Fills an AdMob native ad into one of two prepared layouts and swaps that layout into the
 * container's adFrame. In the media layout, the headline and media content are set directly. Each
 * optional asset view is passed to ViewExtensions.showIf along with whether the ad has that asset
 * and a NativeAdFieldBinder tagged with a number. The ad is then bound to the layout root, which
 * replaces the frame's contents.
 */
package app.ads;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.databinding.MediaNativeBinding;
import app.databinding.NativeContainerBinding;
import app.databinding.SmallNativeBinding;
import app.util.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class NativeAdBinder implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    public final AdManager manager;
    public final NativeContainerBinding containerBinding;
    public final MediaNativeBinding mediaBinding;
    public final SmallNativeBinding smallBinding;

    public NativeAdBinder(AdManager adManager, NativeContainerBinding nativeContainerBinding, MediaNativeBinding mediaNativeBinding, SmallNativeBinding smallNativeBinding) {
        this.manager = adManager;
        this.containerBinding = nativeContainerBinding;
        this.mediaBinding = mediaNativeBinding;
        this.smallBinding = smallNativeBinding;
    }

    // Fills the small or the media layout with the loaded ad and shows it in the container.
    @Override
    public final void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        AdManager adManager = this.manager;
        NativeContainerBinding nativeContainerBinding = this.containerBinding;
        MediaNativeBinding mediaNativeBinding = this.mediaBinding;
        SmallNativeBinding smallNativeBinding = this.smallBinding;
        // Throws if the binder was made without a manager; the manager is used for nothing else
        // here.
        Objects.requireNonNull(adManager);
        if (Intrinsics.areEqual("medium", "small")) {
            if (smallNativeBinding != null) {
                int i = 0;
                TextView textView = smallNativeBinding.adHeadline;
                textView.setText(nativeAd.getHeadline());
                if (nativeAd.getBody() != null) {
                    i = 1;
                }
                ViewExtensions.showIf(smallNativeBinding.adBody, i != 0, new NativeAdFieldBinder(2, smallNativeBinding, nativeAd, nativeContainerBinding));
                ViewExtensions.showIf(smallNativeBinding.adCallToAction, nativeAd.getCallToAction() != null, new NativeAdFieldBinder(3, smallNativeBinding, nativeAd, nativeContainerBinding));
                ViewExtensions.showIf(smallNativeBinding.adIcon, nativeAd.getIcon() != null, new NativeAdFieldBinder(4, smallNativeBinding, nativeAd, nativeContainerBinding));
                ViewExtensions.showIf(smallNativeBinding.adAdvertiser, nativeAd.getAdvertiser() != null, new NativeAdFieldBinder(5, smallNativeBinding, nativeAd, nativeContainerBinding));
                smallNativeBinding.root.setNativeAd(nativeAd);
                NativeAdView nativeAdView = smallNativeBinding.root;
                nativeAdView.setCallToActionView(smallNativeBinding.adCallToAction);
                FrameLayout frameLayout = nativeContainerBinding.adFrame;
                frameLayout.removeAllViews();
                frameLayout.addView(smallNativeBinding.root);
            }
        } else if (mediaNativeBinding != null) {
            MediaView mediaView = mediaNativeBinding.adMedia;
            // Media content goes onto the MediaView, which is registered with the root further
            // down through setMediaView.
            mediaView.setMediaContent(nativeAd.getMediaContent());
            TextView textView2 = mediaNativeBinding.adHeadline;
            // The headline is written without a null check, unlike the optional assets that
            // follow.
            textView2.setText(nativeAd.getHeadline());
            boolean hasAdvertiser = true;
            // Each optional asset passes its view, whether the ad has that asset, and a
            // NativeAdFieldBinder carrying a distinct number plus the media binding, ad and
            // container; this layout uses numbers 6 to 10, then 0 and 1.
            ViewExtensions.showIf(mediaNativeBinding.adBody, nativeAd.getBody() != null, new NativeAdFieldBinder(6, mediaNativeBinding, nativeAd, nativeContainerBinding));
            ViewExtensions.showIf(mediaNativeBinding.adCallToAction, nativeAd.getCallToAction() != null, new NativeAdFieldBinder(7, mediaNativeBinding, nativeAd, nativeContainerBinding));
            ViewExtensions.showIf(mediaNativeBinding.adIcon, nativeAd.getIcon() != null, new NativeAdFieldBinder(8, mediaNativeBinding, nativeAd, nativeContainerBinding));
            TextView textView3 = mediaNativeBinding.adStore;
            ViewExtensions.showIf(textView3, nativeAd.getStore() != null, new NativeAdFieldBinder(9, mediaNativeBinding, nativeAd, nativeContainerBinding));
            TextView textView4 = mediaNativeBinding.adPrice;
            ViewExtensions.showIf(textView4, nativeAd.getPrice() != null, new NativeAdFieldBinder(10, mediaNativeBinding, nativeAd, nativeContainerBinding));
            // The star rating is checked for null like the other assets, so an ad without a rating
            // passes false for adStars.
            ViewExtensions.showIf(mediaNativeBinding.adStars, nativeAd.getStarRating() != null, new NativeAdFieldBinder(0, mediaNativeBinding, nativeAd, nativeContainerBinding));
            // hasAdvertiser starts true and is cleared here, which is the same null test that the
            // other assets make inline.
            if (nativeAd.getAdvertiser() == null) {
                hasAdvertiser = false;
            }
            ViewExtensions.showIf(mediaNativeBinding.adAdvertiser, hasAdvertiser, new NativeAdFieldBinder(1, mediaNativeBinding, nativeAd, nativeContainerBinding));
            NativeAdView nativeAdView2 = mediaNativeBinding.root;
            // The root is told which child is the media view, which ad it shows, and which child
            // is the call-to-action button.
            nativeAdView2.setMediaView(mediaNativeBinding.adMedia);
            mediaNativeBinding.root.setNativeAd(nativeAd);
            nativeAdView2.setCallToActionView(mediaNativeBinding.adCallToAction);
            FrameLayout frameLayout2 = nativeContainerBinding.adFrame;
            // Clearing the frame also detaches the root if an earlier call added it, which matters
            // because addView throws when a child already has a parent.
            frameLayout2.removeAllViews();
            frameLayout2.addView(mediaNativeBinding.root);
        }
    }
}
