package app.ads;

/**
 * Full-screen content callback that closes the loading dialog and reports false to the caller once
 * the ad is dismissed.
 */
public final class AdDismissListener extends f.d.b.b.a.l_2 {
    public final AdManager.AdLoadState loadState;

    public AdDismissListener(AdManager.AdLoadState loadState) {
        this.loadState = loadState;
    }

    @Override
    public void a() {
        this.loadState.loadingDialog.t0(false, false);
        this.loadState.callback.invoke(Boolean.FALSE);
    }

    @Override
    public void b(f.d.b.b.a.a adError) {
    }

    @Override
    public void c() {
    }
}
