package app.ads;

import android.content.Context;

/**
 * Context for the StartApp network, which takes no unit ids.
 */
public final class StartAppAds {
    public final Context context;

    /**
     * Built once by the App's Koin module, which passes the application context.
     */
    public StartAppAds(Context context) {
        this.context = context;
    }
}
