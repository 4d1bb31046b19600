/*
 * Runs one MoPub rewarded ad and reports the outcome to a callback that takes two booleans. Once
 * the ad loads, the loading dialog is closed and the ad for the configured rewarded unit id is
 * shown. A load or show error reports (false, true), and closing the ad reports (true, false).
 * Completion, start and click events are only logged.
 */
package app.ads;

import android.util.Log;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;

import app.search.unlock.LoadingDialog;
import kotlin.jvm.functions.Function2;

import java.util.Set;

public final class MoPubRewardedListener implements MoPubRewardedAdListener {
    public final AdHolder adState;
    public final Function2 resultCallback;
    public final LoadingDialog loadingDialog;

    @Override
    public void onRewardedAdLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
        Log.d("MoPub", "Reward ad failure.");
        this.loadingDialog.dismiss();
        // This is the same pair that a show error sends, so the callback treats both failures
        // alike.
        this.resultCallback.invoke(Boolean.FALSE, Boolean.TRUE);
    }

    @Override
    public void onRewardedAdShowError(String adUnitId, MoPubErrorCode errorCode) {
        Log.d("MoPub", "Reward ad error.");
        this.loadingDialog.dismiss();
        this.resultCallback.invoke(Boolean.FALSE, Boolean.TRUE);
    }

    @Override
    public void onRewardedAdCompleted(Set<String> adUnitIds, MoPubReward reward) {
        Log.d("MoPub", "Reward ad completed.");
    }

    @Override
    public void onRewardedAdLoadSuccess(String adUnitId) {
        Log.d("MoPub", "Reward ad load success.");
        this.loadingDialog.dismiss();
        // Without a config or a rewarded unit id, nothing is shown after the dialog closes, and no
        // result reaches the callback for this load.
        if (!(this.adState.config == null || this.adState.config.rewardedUnitId == null)) {
            // Shows the ad by the configured unit id, not by the adUnitId argument of this
            // callback.
            MoPubRewardedAds.showRewardedAd(this.adState.config.rewardedUnitId);
        }
    }

    @Override
    public void onRewardedAdClicked(String adUnitId) {
        Log.d("MoPub", "Reward ad clicked.");
    }

    @Override
    public void onRewardedAdClosed(String adUnitId) {
        Log.d("MoPub", "Reward ad closed.");
        // Reports (true, false) on close whether or not onRewardedAdCompleted ran first, since
        // completion only logs.
        this.resultCallback.invoke(Boolean.TRUE, Boolean.FALSE);
    }

    @Override
    public void onRewardedAdStarted(String adUnitId) {
        Log.d("MoPub", "Reward ad started.");
    }

    public MoPubRewardedListener(AdHolder adHolder, Function2 resultCallback, LoadingDialog loadingDialog) {
        this.adState = adHolder;
        this.resultCallback = resultCallback;
        this.loadingDialog = loadingDialog;
    }
}
