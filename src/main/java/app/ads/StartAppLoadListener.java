package app.ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import app.search.unlock.LoadingDialog;

/**
 * StartApp load listener that closes the loading dialog and shows the ad once it is received, or
 * tells the display listener it was not displayed.
 */
public final class StartAppLoadListener implements AdEventListener {
    public final LoadingDialog loadingDialog;
    public final StartAppAd startAppAd;
    public final AdDisplayListener displayListener;

    public StartAppLoadListener(LoadingDialog loadingDialog, StartAppAd startAppAd, AdDisplayListener displayListener) {
        this.loadingDialog = loadingDialog;
        this.startAppAd = startAppAd;
        this.displayListener = displayListener;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Dismissed before the ad is shown, so the dialog never covers the ad.
        this.loadingDialog.dismiss();
        this.startAppAd.showAd(this.displayListener);
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // Dismissed on failure as well, so the dialog never stays open. The display listener then
        // takes the not-displayed path.
        this.loadingDialog.dismiss();
        this.displayListener.adNotDisplayed(ad);
    }
}
