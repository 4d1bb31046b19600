/*
 * Shows one tab of paged resource items in a RecyclerView and routes item clicks through ads
 * before opening a detail screen. onCreate loads pages from the shared view model's repository and
 * passes the result to the ad manager. onViewCreated wires the adapter, swipe-to-refresh, paging
 * data with separators, the loading indicators and detail navigation. Clicks go through
 * OnItemClickCallback, which asks for an interstitial and then dispatches ItemClicked. Both ad
 * listeners dispatch AdClosed when an ad ends, fails or hides, and the view model's Detail result
 * starts the detail activity. Subclasses must supply resourceType.
 */
package app.ui.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import app.ads.AdManager
import app.data.ResourceItem
import app.databinding.FragmentItemTabBinding
import app.search.list.SearchResultAdapter
import app.search.list.model.ContentItem
import app.util.toVisibility
import app.viewmodel.ResourcesViewModel
import com.queenbaster.rlcraftpackmod.model.ResourceType
import com.queenbaster.rlcraftpackmod.view.DetailActivityqueen
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseTabFragment : Fragment() {

    private lateinit var binding: FragmentItemTabBinding

    /**
     * Activity-scoped through Koin, so every tab fragment in the same activity shares this one
     * view model.
     */
    private val viewModel: ResourcesViewModel by sharedViewModel()
    private val adManager: AdManager by inject()

    /**
     * Built on first use, so the injected members are read only after the fragment is attached;
     * the same adapter serves every view this fragment creates.
     */
    private val adapter: SearchResultAdapter by lazy {
        SearchResultAdapter(adManager, viewModel.adapterConfig, OnItemClickCallback(this))
    }

    abstract val resourceType: ResourceType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launchWhenCreated {
            // The result of loadPages is passed straight to updateAdModels.
            viewModel.repository.loadPages()
                .also(adManager::updateAdModels)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentItemTabBinding.inflate(layoutInflater).also {
        // The binding is lateinit, so touching it before onCreateView throws.
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        UnityAds.addListener(unityAdsListener)

        adapter.setupRecyclerView(binding.rvItem)

        binding.swrItem.setOnRefreshListener {
            adapter.refresh()
        }

        lifecycleScope.launchWhenCreated {
            val type = resourceType

            // collectLatest drops work on an older PagingData once a newer one arrives, and the
            // counter starts from zero for each one.
            viewModel.getPagingFlow(type).collectLatest {
                // Counts the separator slots of this page set; every fourth one gets a separator
                var items = 0

                adapter.submitData(
                    it.map<ResourceItem, ContentItem> { item -> ContentItem.Content(item) }
                        .insertSeparators(terminalSeparatorType = TerminalSeparatorType.FULLY_COMPLETE) { _, _ ->
                            when (++items % 4) {
                                0 -> ContentItem.Separator
                                else -> null
                            }
                        }
                )
            }
        }

        lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest {
                // The swipe spinner tracks refresh loads, while the bottom progress bar tracks
                // appends.
                binding.swrItem.isRefreshing = it.refresh is LoadState.Loading
                binding.pbAppend.visibility = (it.append is LoadState.Loading).toVisibility()
            }
        }

        // Only a Detail result starts the detail activity; any other result, or a null one, falls
        // through the when.
        viewModel.events.observe(this) { event ->
            when (val result = event?.getContentIfNotHandled()) {
                is ResourcesViewModel.Result.Detail -> {
                    startActivity(DetailActivityqueen.newIntent(requireContext(), result.item))
                }
            }
        }
    }

    private val unityAdsListener = object : IUnityAdsListener {

        override fun onUnityAdsReady(s: String) = Unit
        override fun onUnityAdsStart(s: String) = Unit

        // Finish and error both dispatch AdClosed, so the flow carries on whether or not the video
        // played.
        override fun onUnityAdsFinish(s: String, state: UnityAds.FinishState) {
            viewModel.dispatch(ResourcesViewModel.Action.AdClosed)
        }

        override fun onUnityAdsError(e: UnityAds.UnityAdsError, s: String) {
            viewModel.dispatch(ResourcesViewModel.Action.AdClosed)
        }
    }

    private val adDisplayListener = object : AdDisplayListener {
        override fun adDisplayed(ad: Ad?) = Unit
        override fun adClicked(ad: Ad?) = Unit

        // Not shown and hidden both count as closed, so a failed interstitial does not block the
        // click.
        override fun adNotDisplayed(ad: Ad?) = viewModel.dispatch(ResourcesViewModel.Action.AdClosed)
        override fun adHidden(ad: Ad?) = viewModel.dispatch(ResourcesViewModel.Action.AdClosed)
    }

    /**
     * A row click: the interstitial by the click-count rule, then the detail screen through the
     * view model, at once or after the video-style ad closes.
     */
    class OnItemClickCallback(private val fragment: BaseTabFragment) : (ResourceItem) -> Unit {
        override fun invoke(item: ResourceItem) = with(fragment) {
            // The lambda gets whether the ad came from Unity Ads and passes that flag along with
            // the item.
            adManager.showInterstitial(requireActivity(), parentFragmentManager, adDisplayListener) { isUnityAds ->
                viewModel.dispatch(ResourcesViewModel.Action.ItemClicked(item, isUnityAds))
            }
            val preferences = adManager.appPreference.preferences
            // The count goes up after the interstitial is requested; the stored value starts at 0,
            // so the first click saves 1.
            preferences.edit().putInt("CLICK_COUNT", preferences.getInt("CLICK_COUNT", 0) + 1).apply()
        }
    }
}
