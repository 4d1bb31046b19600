package app.data

import java.io.Serializable

/** One resource as the API sends it. */
data class ResourceItem(val id: Int, val title: String, val description: String) : Serializable
