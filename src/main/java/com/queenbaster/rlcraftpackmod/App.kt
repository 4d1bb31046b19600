/*
 * Starts the Koin graph that wires the ad holders, AdManager, the HTTP client, the repository and
 * the list view model. It also counts started activities so the app-open ad shows when the app
 * returns to the foreground. Each single is one shared instance that Koin builds on first request.
 * Koin is started in onCreate, before any activity injects.
 */
package com.queenbaster.rlcraftpackmod

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads.AdHolder
import app.ads.AdManager
import app.ads.InterstitialAdHolder
import app.ads.StartAppAds
import app.ads.UnityAdsHolder
import app.auth.AuthInterceptor
import app.data.ResourcesRepository
import app.preference.AppPreference
import app.viewmodel.ResourcesViewModel
import com.queenbaster.rlcraftpackmod.ads.AppOpenAds
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class App : Application(), Application.ActivityLifecycleCallbacks {

    /** The API's auth header name and key, from the string resources. */
    val secretKeyName: String get() = getString(R.string.secret_key_name)
    val secretKeyValue: String get() = getString(R.string.secret_key_value)

    /** The app-open ad that AdManager made last; shown when the app comes back to the foreground. */
    var appOpenAds: AppOpenAds? = null
    /**
     * Counts activities between onStart and onStop; only the step from 0 to 1 counts as coming to
     * the foreground.
     */
    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        startKoin {
            androidContext(this@App)
            modules(module {
                single { AppPreference(get()) }
                single { InterstitialAdHolder(get()) }
                single { UnityAdsHolder(get()) }
                single { StartAppAds(get()) }
                single { AdHolder(get()) }
                single { AdManager(this@App, get(), get(), get(), get(), get(), get()) }
                single { OkHttpClient.Builder().addInterceptor(AuthInterceptor(this@App)).build() }
                // The repository takes the client above and the AppPreference single, into which
                // it stores the ad rule it loads.
                single { ResourcesRepository(get(), getString(R.string.api_base_url), get()) }
                viewModel { ResourcesViewModel(get()) }
            })
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    override fun onActivityStarted(activity: Activity) {
        // When activity A opens B, B starts before A stops, so the count goes from 1 to 2 and no
        // ad shows; after leaving the app and returning, it goes from 0 to 1.
        if (++startedActivities == 1) appOpenAds?.showIfAvailable(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
