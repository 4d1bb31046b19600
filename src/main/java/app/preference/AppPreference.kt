/*
 * Persists the API's ad rule in a private SharedPreferences file and rebuilds it on demand:
 * setAdRule writes it and getAdRule reads it back.
 */
package app.preference

import android.content.Context
import android.content.SharedPreferences
import com.queenbaster.rlcraftpackmod.model.AdRule

/** The app's settings: the click count of the interstitial rule and the ad rule the API last sent. */
class AppPreference(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)

    /**
     * The interval key marks a stored rule, so before any setAdRule this returns null, and a
     * backup name that was stored as null reads back as null.
     */
    fun getAdRule(): AdRule? = if (!preferences.contains(INTERVAL)) null else with(preferences) {
        AdRule(
            getInt(INTERVAL, 10), getString(INTERSTITIAL, null), getString(REWARD, null),
            getString(BANNER, null), getString(NATIVE, null)
        )
    }

    /**
     * apply() writes to disk later, yet a getAdRule right after already sees the new values.
     */
    fun setAdRule(rule: AdRule) = preferences.edit()
        .putInt(INTERVAL, rule.interval)
        .putString(INTERSTITIAL, rule.interstitialBackup)
        .putString(REWARD, rule.rewardBackup)
        .putString(BANNER, rule.bannerBackup)
        .putString(NATIVE, rule.nativeBackup)
        .apply()

    private companion object {
        const val INTERVAL = "AD_INTERVAL"
        const val INTERSTITIAL = "INTERSTITIAL_BACKUP"
        const val REWARD = "REWARD_BACKUP"
        const val BANNER = "BANNER_BACKUP"
        const val NATIVE = "NATIVE_BACKUP"
    }
}
