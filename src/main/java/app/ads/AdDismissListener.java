/*
 * Reacts to a full-screen ad being closed by dismissing the loading dialog held in the shared load
 * state and reporting false to that state's callback. The failure and shown events do nothing.
 */
package app.ads;

public final class AdDismissListener extends com.google.android.gms.ads.FullScreenContentCallback {
    public final AdManager.AdLoadState loadState;

    public AdDismissListener(AdManager.AdLoadState loadState) {
        this.loadState = loadState;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.loadState.loadingDialog.dismiss();
        this.loadState.callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
