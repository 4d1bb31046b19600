/*
 * Pairs a context with an ad configuration that callers assign after construction and may leave
 * null.
 */
package app.ads;

import android.content.Context;

import app.model.AdModel;

public final class AdHolder {
    public final Context context;
    public AdModel config;

    public AdHolder(Context context) {
        this.context = context;
    }
}
