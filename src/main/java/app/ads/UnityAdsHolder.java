package app.ads;

import android.content.Context;

import app.model.AdModel;

/**
 * Context and optional unit config for the Unity network; config may be null.
 */
public final class UnityAdsHolder {
    public final Context context;
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public AdModel config;

    public UnityAdsHolder(Context context) {
        this.context = context;
    }
}
