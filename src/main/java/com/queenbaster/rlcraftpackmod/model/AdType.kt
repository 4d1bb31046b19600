package com.queenbaster.rlcraftpackmod.model

/** The ad networks; the ad config and the ad rule name them by these constant names. */
enum class AdType { AdMob, Fan, Unity, StartApp, MoPub }
