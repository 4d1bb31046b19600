/*
 * Inflates the list tab layout and looks up its list, swipe-refresh view and append spinner once,
 * so callers reach them as fields instead of searching the tree.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.queenbaster.rlcraftpackmod.R

/** View binding of fragment_item_tab.xml, written in the shape the view binding generator gives. */
class FragmentItemTabBinding private constructor(@JvmField val root: FrameLayout) {
    @JvmField val rvItem: RecyclerView = root.findViewById(R.id.rv_item)
    @JvmField val swrItem: SwipeRefreshLayout = root.findViewById(R.id.swr_item)
    @JvmField val pbAppend: ProgressBar = root.findViewById(R.id.pb_append)

    companion object {
        // Inflates without attaching, then adds the root to parent only when asked, so
        // attachToParent true needs a non-null parent.
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            FragmentItemTabBinding(inflater.inflate(R.layout.fragment_item_tab, parent, false) as FrameLayout)
                .also { if (attachToParent) parent!!.addView(it.root) }
    }
}
