/*
 * Turns paged ContentItems into list rows: content items bind to a two-line platform row,
 * separators to a native ad row. Ad rows are built in the layout the adapter config names, then
 * filled by AdManager on each bind.
 */
package app.search.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.data.ResourceItem
import app.databinding.MediaNativeBinding
import app.databinding.NativeContainerBinding
import app.databinding.SmallNativeBinding
import app.search.list.model.ContentItem
import app.viewmodel.ResourcesViewModel

/** The rows of a list tab: resources that report clicks, and separator rows that show a native ad. */
class SearchResultAdapter(
    private val adManager: AdManager,
    private val config: ResourcesViewModel.AdapterConfig,
    private val onClick: (ResourceItem) -> Unit
) : PagingDataAdapter<ContentItem, RecyclerView.ViewHolder>(SameItem) {

    fun setupRecyclerView(rv: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = this
    }

    /**
     * peek reads the item without reporting an access to Paging, so asking for the type never
     * triggers a page load; a null placeholder counts as a content row.
     */
    override fun getItemViewType(position: Int) = if (peek(position) is ContentItem.Separator) AD_ROW else CONTENT_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == CONTENT_ROW) {
            return ContentRow(inflater.inflate(android.R.layout.simple_list_item_2, parent, false))
        }
        val container = NativeContainerBinding.inflate(inflater, parent, false)
        // Any value other than "small", including the default "medium", gives the media layout, so
        // exactly one of media and small is non-null.
        val small = config.nativeLayout == "small"
        return AdRow(
            container,
            if (small) null else MediaNativeBinding.inflate(inflater, container.root, false),
            if (small) SmallNativeBinding.inflate(inflater, container.root, false) else null
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem, unlike peek, reports the access to Paging, which can start loading the next
        // page near the end.
        val item = getItem(position)
        if (holder is AdRow) {
            // The ad is requested again on every bind, including when a recycled row scrolls back
            // into view.
            adManager.showNativeAd(holder.container, holder.media, holder.small)
        } else if (item is ContentItem.Content) {
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = item.item.title
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = item.item.description
            holder.itemView.setOnClickListener { onClick(item.item) }
        }
    }

    private class ContentRow(view: View) : RecyclerView.ViewHolder(view)

    private class AdRow(
        val container: NativeContainerBinding,
        val media: MediaNativeBinding?,
        val small: SmallNativeBinding?
    ) : RecyclerView.ViewHolder(container.root)

    private object SameItem : DiffUtil.ItemCallback<ContentItem>() {
        /**
         * Content is a data class, so rows with equal resources match, and Separator is a single
         * object, so every separator equals every other.
         */
        override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem) = oldItem == newItem
    }

    private companion object {
        const val CONTENT_ROW = 0
        const val AD_ROW = 1
    }
}
