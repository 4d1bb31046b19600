// Stand-in for the Unity Ads SDK (not the real SDK): only the members this app calls. A placement is
// ready when its id is not blank; callbacks come on the main looper.
package com.unity3d.ads

import android.app.Activity
import stubs.later
import stubs.shown

interface IUnityAdsListener {
    fun onUnityAdsReady(s: String)
    fun onUnityAdsStart(s: String)
    fun onUnityAdsFinish(s: String, state: UnityAds.FinishState)
    fun onUnityAdsError(e: UnityAds.UnityAdsError, s: String)
}

object UnityAds {
    enum class FinishState { ERROR, SKIPPED, COMPLETED }
    enum class UnityAdsError { SHOW_ERROR }

    private val listeners = mutableListOf<IUnityAdsListener>()

    @JvmStatic
    fun addListener(listener: IUnityAdsListener) {
        listeners += listener
    }

    @JvmStatic
    fun isReady(placementId: String?) = !placementId.isNullOrBlank()

    /** Plays the video as a user who watches it through: start and finish go to every listener. */
    @JvmStatic
    fun show(activity: Activity, placementId: String?) = later {
        val id = placementId.orEmpty()
        listeners.toList().forEach { it.onUnityAdsStart(id) }
        shown("Unity video $id")
        listeners.toList().forEach { it.onUnityAdsFinish(id, FinishState.COMPLETED) }
    }
}
