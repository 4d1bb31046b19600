/*
 * Loads one resource type page by page for Paging 3, numbering pages from 1 and stopping at the
 * first empty page.
 */
package app.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.queenbaster.rlcraftpackmod.model.ResourceType

/** Pages of one resource type, keyed by page number from 1. */
class ResourcePagingSource(
    private val repository: ResourcesRepository,
    private val type: ResourceType
) : PagingSource<Int, ResourceItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResourceItem> = try {
        val page = params.key ?: 1
        val items = repository.loadPage(type, page)
        // Appends only: page 2 with items gives next key 3, while an empty page gives null and
        // ends the list.
        LoadResult.Page(items, null, if (items.isEmpty()) null else page + 1)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Int, ResourceItem>): Int? = null
}
