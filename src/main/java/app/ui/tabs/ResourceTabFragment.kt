package app.ui.tabs

import android.os.Bundle
import com.queenbaster.rlcraftpackmod.model.ResourceType

/** The list tab of one resource type, kept in its arguments. */
class ResourceTabFragment : BaseTabFragment() {

    /**
     * Throws if the arguments lack a type, so create this fragment through newInstance.
     */
    override val resourceType: ResourceType
        get() = ResourceType.valueOf(requireArguments().getString(TYPE)!!)

    companion object {
        private const val TYPE = "type"

        fun newInstance(type: ResourceType) = ResourceTabFragment().apply {
            // The type is stored by name so that valueOf can map it back after the fragment is
            // recreated.
            arguments = Bundle().apply { putString(TYPE, type.name) }
        }
    }
}
