package app.data

import app.model.AdModel
import app.preference.AppPreference
import com.queenbaster.rlcraftpackmod.model.AdRule
import com.queenbaster.rlcraftpackmod.model.ResourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/** The API: the ad config and the pages of resources of each type. */
class ResourcesRepository(
    private val client: OkHttpClient,
    private val baseUrl: String,
    private val appPreference: AppPreference
) {

    /** Loads the ad config, stores its ad rule and returns its ad models; empty when it fails. */
    suspend fun loadPages(): List<AdModel> = try {
        // Any failure in the network call, a non-2xx response or bad JSON ends in an empty list.
        val config = JSONObject(get("config"))
        // Only a rule that is present overwrites the stored one. Without it, the last stored rule
        // stays.
        config.optJSONObject("rule")?.let {
            appPreference.setAdRule(
                AdRule(it.getInt("interval"), it.str("interstitialBackup"), it.str("rewardBackup"),
                    it.str("bannerBackup"), it.str("nativeBackup"))
            )
        }
        config.getJSONArray("ads").map {
            AdModel(it.getString("type"), it.str("adUnitId"), it.str("interstitialUnitId"),
                it.str("rewardedUnitId"), it.str("bannerId"), it.str("nativeId"))
        }
    } catch (e: Exception) {
        emptyList()
    }

    /** One page (from 1) of resources of the type; an empty page is the end. */
    suspend fun loadPage(type: ResourceType, page: Int): List<ResourceItem> =
        JSONArray(get("resources?type=${type.name}&page=$page")).map {
            ResourceItem(it.getInt("id"), it.getString("title"), it.getString("description"))
        }

    private suspend fun get(path: String): String = withContext(Dispatchers.IO) {
        client.newCall(Request.Builder().url(baseUrl + path).build()).execute().use {
            // A non-2xx response throws. loadPages then returns empty, and a page load becomes a
            // LoadResult.Error.
            if (!it.isSuccessful) throw IOException("${it.code} from $path")
            it.body!!.string()
        }
    }

    /**
     * Indices run from 0 until length(), so an empty array gives an empty list. An element that is
     * not an object throws.
     */
    private fun <T> JSONArray.map(block: (JSONObject) -> T) = (0 until length()).map { block(getJSONObject(it)) }

    /**
     * isNull is true for absent keys as well as JSON null, so a missing id reads as null instead
     * of throwing.
     */
    private fun JSONObject.str(name: String): String? = if (isNull(name)) null else getString(name)
}
