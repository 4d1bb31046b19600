/*
 * Inflates the frame that wraps a native ad row; SearchResultAdapter makes it each ad row's root
 * and inflates the ad layout against it.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.queenbaster.rlcraftpackmod.R

/** View binding of native_container.xml, written in the shape the view binding generator gives. */
class NativeContainerBinding private constructor(@JvmField val root: FrameLayout) {
    @JvmField val adFrame: FrameLayout = root.findViewById(R.id.ad_frame)

    companion object {
        // Parent may be null only while attachToParent is false.
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            NativeContainerBinding(inflater.inflate(R.layout.native_container, parent, false) as FrameLayout)
                .also { if (attachToParent) parent!!.addView(it.root) }
    }
}
