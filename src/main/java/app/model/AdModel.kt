package app.model

/** One network's unit ids from the API's ad config; [type] is an AdType name. */
class AdModel(
    @JvmField val type: String,
    @JvmField val adUnitId: String?,
    @JvmField val interstitialUnitId: String?,
    @JvmField val rewardedUnitId: String?,
    @JvmField val bannerId: String?,
    @JvmField val nativeId: String?
)
