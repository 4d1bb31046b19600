@file:JvmName("ViewExtensions")

package app.util

import android.view.View

/**
 * GONE rather than INVISIBLE, so a hidden view takes no space.
 */
fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE

/** Shows the view and fills it with [block] when [condition] holds, else hides it. */
fun View.showIf(condition: Boolean, block: () -> Unit) {
    visibility = condition.toVisibility()
    if (condition) block()
}
