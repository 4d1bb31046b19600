package app.search.list.model

import app.data.ResourceItem

/** A row of the list: a resource, or a separator slot that holds a native ad. */
sealed class ContentItem {
    data class Content(val item: ResourceItem) : ContentItem()
    /**
     * A single object, so every separator equals every other.
     */
    object Separator : ContentItem()
}
