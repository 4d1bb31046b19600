package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data.ResourceItem
import app.data.ResourcePagingSource
import app.data.ResourcesRepository
import com.queenbaster.rlcraftpackmod.model.ResourceType
import kotlinx.coroutines.flow.Flow

/** Shared by the list tabs: their pages, and the item clicks that end in the detail screen. */
class ResourcesViewModel(val repository: ResourcesRepository) : ViewModel() {

    /** What the list adapter of every tab takes: which native ad layout its ad rows use. */
    class AdapterConfig(val nativeLayout: String = "medium")

    /**
     * One config for every tab, so every tab uses the same native layout.
     */
    val adapterConfig = AdapterConfig()

    fun getPagingFlow(type: ResourceType): Flow<PagingData<ResourceItem>> =
        Pager(PagingConfig(pageSize = 10)) { ResourcePagingSource(repository, type) }.flow.cachedIn(viewModelScope)

    private val _events = MutableLiveData<Event<Result>>()
    val events: LiveData<Event<Result>> = _events

    /** The item whose detail screen waits for a video-style ad to close. */
    private var pendingItem: ResourceItem? = null

    fun dispatch(action: Action) {
        when (action) {
            is Action.ItemClicked -> if (action.waitForAd) pendingItem = action.item else showDetail(action.item)
            // AdClosed with nothing pending does nothing, so a close without a waiting click opens
            // no screen.
            Action.AdClosed -> pendingItem?.let(::showDetail)
        }
    }

    private fun showDetail(item: ResourceItem) {
        // Cleared first, so a later AdClosed cannot open the same item a second time.
        pendingItem = null
        _events.value = Event(Result.Detail(item))
    }

    sealed class Action {
        /** An item was clicked and its ad reported; [waitForAd] when the ad reports its close later. */
        class ItemClicked(val item: ResourceItem, val waitForAd: Boolean) : Action()
        object AdClosed : Action()
    }

    /** What the screen does next; open, as the tabs handle only the results they know. */
    abstract class Result {
        class Detail(val item: ResourceItem) : Result()
    }

    /** A one-shot event: its content is handed out once. */
    class Event<T>(private val content: T) {
        private var handled = false

        /**
         * The second call returns null, so an observer that gets the same event again does not act
         * on it twice.
         */
        fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
    }
}
