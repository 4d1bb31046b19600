package com.queenbaster.rlcraftpackmod.model

/** The API's ad rule: the click interval of interstitials and the backup network of each ad kind. */
data class AdRule(
    val interval: Int,
    val interstitialBackup: String?,
    val rewardBackup: String?,
    val bannerBackup: String?,
    val nativeBackup: String?
)
