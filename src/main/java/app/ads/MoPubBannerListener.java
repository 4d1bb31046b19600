/*
 * Logs each MoPub banner event under the MoPub tag and takes no other action, so a failed banner
 * leaves only a log line with its error code. The listener holds no state and could serve any
 * number of banners.
 */
package app.ads;

import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public final class MoPubBannerListener implements MoPubView.BannerAdListener {
    @Override
    public void onBannerClicked(MoPubView banner) {
        Log.d("MoPub", "Banner ad was clicked.");
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
        Log.d("MoPub", "Banner ad has collapsed.");
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
        Log.d("MoPub", "Banner ad has expanded.");
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        Log.d("MoPub", "Banner ad failed to load with error:" + errorCode);
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        Log.d("MoPub", "Banner ad has loaded.");
    }
}
