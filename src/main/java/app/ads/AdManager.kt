/*
 * Shows ads with AdMob as the primary network and a backup network, chosen by name from the stored
 * ad rule, when an AdMob load fails. updateAdModels must run before the show methods, because it
 * fills adMobModel, which every show method reads for its unit id. It also refreshes the Fan,
 * Unity and MoPub holder configs, starts an app-open ad and initializes MoPub. While an
 * interstitial or rewarded ad loads, a LoadingDialog is shown and then closed by whichever path
 * ends the attempt, or handed to a backup listener. Results reach callers only through the
 * callbacks they pass in.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.databinding.MediaNativeBinding
import app.databinding.NativeContainerBinding
import app.databinding.SmallNativeBinding
import app.model.AdModel
import app.preference.AppPreference
import app.search.unlock.LoadingDialog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.mobileads.MoPubInterstitial
import com.mopub.mobileads.MoPubRewardedAds
import com.queenbaster.rlcraftpackmod.App
import com.queenbaster.rlcraftpackmod.ads.AppOpenAds
import com.queenbaster.rlcraftpackmod.model.AdType
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.unity3d.ads.UnityAds

/**
 * Manager to manage all ads
 * including interstitial, rewarded ad, video ad.
 */
class AdManager(
    application: Application,
    context: Context,
    @JvmField val appPreference: AppPreference,
    @JvmField val fanAds: InterstitialAdHolder,
    @JvmField val unityAds: UnityAdsHolder,
    @JvmField val startAppAds: StartAppAds,
    @JvmField val mopubAds: AdHolder
) {

    /**
     * Cast to App when the app-open ad is created, so the Application given here must be an App.
     */
    private val application = application

    /**
     * Context for the native loader, the rewarded load and MoPub SDK initialization.
     */
    private val context = context

    companion object {

        /**
         * One shared instance of params that fill the parent's width and wrap the content's
         * height.
         */
        @JvmField
        val matchWidthParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Admob model is always first priority.
     */
    private var adMobModel: AdModel? = null

    fun updateAdModels(adModels: List<AdModel>) {
        // AdMob setup runs only while adMobModel is still null. Once a list with an AdMob entry
        // has arrived, later calls leave it and the app-open ad alone. A list without an AdMob
        // entry leaves it null, so the next call tries again.
        if (this.adMobModel == null) {
            this.adMobModel = adModels.find { it.type == AdType.AdMob.name }
            AppOpenAds(application as App).apply {
                this.loadAd(adMobModel?.adUnitId)
                Log.d("AppOpenAd", this.adUnitId)
            }
        }

        // Unlike AdMob, the backup configs are replaced on every call, and each becomes null when
        // the list has no entry of that type.
        fanAds.config = adModels.find { it.type == AdType.Fan.name }
        unityAds.config = adModels.find { it.type == AdType.Unity.name }
        mopubAds.config = adModels.find { it.type == AdType.MoPub.name }
        // MoPub is initialized with the first non-null id among interstitial, rewarded, banner and
        // native, in that order. For example, with no interstitial id and a rewarded id set, the
        // rewarded id is used. With no MoPub config or no ids, nothing is initialized.
        mopubAds.config?.run { listOfNotNull(interstitialUnitId, rewardedUnitId, bannerId, nativeId).firstOrNull() }
            ?.let { MoPub.initializeSdk(context, SdkConfiguration.Builder(it).build(), MoPubSdkInitListener.instance) }
    }

    /** The dialog and callback of an interstitial that AdMob loaded, for its dismiss listener. */
    class AdLoadState(@JvmField val loadingDialog: LoadingDialog, @JvmField val callback: (Boolean) -> Unit)

    /**
     * Show the AdMob banner in the container; its listener puts in the ad rule's backup on failure.
     */
    fun showBanner(activity: Activity, container: FrameLayout) {
        val adView = AdView(activity)
        adView.adUnitId = adMobModel?.bannerId
        /**
         * The listener gets this manager and the container, so it can place the backup banner
         * itself.
         */
        adView.adListener = BannerAdListener(adView, this, container, activity)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Show the AdMob native ad in the container; its listener loads the ad rule's backup on failure.
     */
    fun showNativeAd(container: NativeContainerBinding, media: MediaNativeBinding?, small: SmallNativeBinding?) {
        // NativeAdBinder fills the given bindings when an ad arrives, while NativeAdLoader gets
        // the same container for the failure path.
        AdLoader.Builder(context, adMobModel?.nativeId)
            .forNativeAd(NativeAdBinder(this, container, media, small))
            .withAdListener(NativeAdLoader(this, container))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Show interstitial ad with fallback mechanism.
     * Callback will be invoked for checking video ad or not.
     */
    fun showInterstitial(
        activity: Activity,
        fm: FragmentManager,
        startAppListener: AdDisplayListener,
        forceShow: Boolean = false,
        isUnityAds: ((Boolean) -> Unit)
    ) {
        // A missing CLICK_COUNT reads as 0, which passes the modulo test below.
        val counter = appPreference.preferences.getInt("CLICK_COUNT", 0)
        val interval = appPreference.getAdRule()?.interval ?: 10

        // With the default interval of 10, an ad is due at counts 0, 10 and 20; at 7 the callback
        // gets false and nothing loads. forceShow skips the check.
        if (counter % interval == 0 || forceShow) {
            val adRequest = AdRequest.Builder().build()
            val loadingDialog = LoadingDialog()
            // The dialog stays up until a branch below dismisses it or passes it to a backup
            // listener.
            loadingDialog.show(fm, "")

            val adMobUnitId = adMobModel?.interstitialUnitId
            InterstitialAd.load(activity, adMobUnitId, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A missing rule or an unknown backup name falls to the else branch.
                    when (appPreference.getAdRule()?.interstitialBackup) {
                        AdType.Fan.name -> {
                            with(fanAds) {
                                // The Fan listener receives the holder, the dialog and the
                                // caller's callback to finish this path.
                                getInterstitialAd().loadAd(
                                    getInterstitialAd().buildLoadAdConfig()
                                        .withAdListener(
                                            FanInterstitialListener(this, loadingDialog, isUnityAds)
                                        )
                                        .build()
                                )
                            }
                        }
                        AdType.Unity.name -> {
                            // If Unity is not ready no ad shows and the callback reports false.
                            val unityReady = UnityAds.isReady(unityAds.config?.interstitialUnitId)
                            loadingDialog.dismiss()
                            if (unityReady) {
                                UnityAds.show(activity, unityAds.config?.interstitialUnitId)
                            }
                            // A shown Unity video reports true, as StartApp does, so callers
                            // treat both as video-style ads.
                            isUnityAds.invoke(unityReady)
                        }
                        AdType.StartApp.name -> {
                            // StartApp loads with the holder's context, and its load listener gets
                            // the dialog, the ad and the caller's display listener.
                            StartAppAd(startAppAds.context).apply {
                                this.loadAd(
                                    StartAppLoadListener(
                                        loadingDialog,
                                        this,
                                        startAppListener
                                    )
                                )
                            }
                            // True is reported at once, before the StartApp ad has loaded or
                            // shown.
                            isUnityAds.invoke(true)
                        }
                        AdType.MoPub.name -> {
                            val interstitialAd = mopubAds.config?.interstitialUnitId?.let { MoPubInterstitial(activity, it) }
                            Log.d("MoPub", "Interstitial ad is loading.")
                            interstitialAd?.load()
                            // The MoPub listener receives the dialog and the callback for the rest
                            // of this path.
                            interstitialAd?.setInterstitialAdListener(
                                MoPubInterstitialListener(
                                    loadingDialog, isUnityAds
                                )
                            )
                        }
                        else -> {
                            // No usable backup, so the dialog closes and the callback reports
                            // false.
                            loadingDialog.dismiss()
                            isUnityAds.invoke(false)
                        }
                    }
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    loadingDialog.dismiss()
                    // The dialog and callback go to AdDismissListener, which reports through the
                    // callback after the ad closes.
                    interstitialAd.fullScreenContentCallback =
                        AdDismissListener(AdLoadState(loadingDialog, isUnityAds))
                    interstitialAd.show(activity)
                }
            })
        } else {
            // Not due yet, so no ad is requested and the callback reports false.
            isUnityAds.invoke(false)
        }
    }

    /**
     * Show rewarded ad with fallback mechanism.
     */
    fun showRewardedAd(activity: Activity, fm: FragmentManager, adShowCallback: (Boolean, Boolean) -> Unit) {
        // Rewarded ads ignore CLICK_COUNT, so the dialog is shown on every call.
        val loadingDialog = LoadingDialog()
        loadingDialog.show(fm, "")

        // Shared by showReward and the load callback, and cleared once the ad is dismissed or
        // fails to show.
        var rewardedAd: RewardedAd? = null

        // To invoke load callback after failed from admob.
        fun showReward() {
            // Set by the reward listener during the show and read on dismissal. The callback's
            // first argument says whether the reward was earned, and a dismissed ad passes false
            // as the second.
            var rewarded = false
            loadingDialog.dismiss()
            if (rewardedAd != null) {
                rewardedAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("rewarded ad", "Ad was dismissed.")
                        rewardedAd = null
                        adShowCallback.invoke(rewarded, false)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d("rewarded ad", "Ad failed to show.")
                        // A failed show clears the ad and reports not rewarded and unavailable.
                        rewardedAd = null
                        adShowCallback.invoke(false, true)
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d("rewarded ad", "Ad showed fullscreen content.")
                    }
                })

                rewardedAd!!.show(activity, object : OnUserEarnedRewardListener {
                    override fun onUserEarnedReward(rewardItem: RewardItem) {
                        Log.d("rewarded ad", "User earned the reward.")
                        rewarded = true
                    }
                })
            } else {
                // Reached when AdMob had no ad and no MoPub backup was used, so the callback
                // reports (false, true).
                adShowCallback.invoke(false, true)
            }
        }

        // The request registers a test device id.
        val adRequest = AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .build()
        RewardedAd.load(context,
            adMobModel?.rewardedUnitId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    Log.d("rewarded ad", "loaded")
                    rewardedAd = ad
                    showReward()
                }

                override fun onAdFailedToLoad(adError: LoadAdError)
                {
                    // MoPub is the only rewarded backup. Any other rule value, or no rule, calls
                    // showReward with no ad loaded, which reports (false, true).
                    when (appPreference.getAdRule()?.rewardBackup) {
                        AdType.MoPub.name -> {
                            // The listener holds the MoPub holder, the callback and the dialog, so
                            // the MoPub events finish this call.
                            MoPubRewardedAds.setRewardedAdListener(MoPubRewardedListener(mopubAds, adShowCallback, loadingDialog))
                            mopubAds.config?.rewardedUnitId?.let { MoPubRewardedAds.loadRewardedAd(it) }
                            Log.d("MoPub", "Reward ad is loading.")
                        }
                        else -> {
                            showReward()
                        }
                    }
                }
            })
    }

}
