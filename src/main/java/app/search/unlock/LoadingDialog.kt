package app.search.unlock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/** Shown while an ad loads: a progress spinner. */
class LoadingDialog : DialogFragment() {
    /**
     * The dialog shows only a spinner. The ad listeners, such as StartAppLoadListener, dismiss it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ProgressBar(inflater.context)
}
