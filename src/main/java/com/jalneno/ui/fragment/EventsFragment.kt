/*
 * Shows a paged, pull-to-refresh list of events and opens a detail screen for a tapped event.
 * Pages are requested from EventsPresenter through fetchEvents. They arrive as an
 * EventListResponse on the event bus, are mapped to Event objects and handed back to the
 * presenter. The EventsView overrides, such as addEventItems, clearList and hideSwipeRefresh, are
 * what change the screen. onCreate must run first, because it attaches the view to the presenter
 * and builds the scroll listener that onResume and initEventList rely on.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.data.mapper.EventListMapper
import com.data.model.tickets.Event
import com.data.model.tickets.server.EventListResponse
import com.jalneno.databinding.FragmentEventsBinding
import com.jalneno.extensions.invisible
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.EventsPresenter
import com.jalneno.ui.adapter.EventListAdapter
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.util.EndlessRecyclerViewScrollListener
import com.jalneno.view.EventsView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class EventsFragment : BaseFragment<FragmentEventsBinding>(showBottomNav = true), EventsView,
    EventListAdapter.OnItemClickListener {
    @Inject
    lateinit var presenter: EventsPresenter

    @Inject
    lateinit var locationFilterFragment: LocationFilterFragment

    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private lateinit var adapter: EventListAdapter
    /**
     * Lazy, so context is read on first use rather than at construction, when the fragment has no
     * context yet.
     */
    private val layoutManager by lazy { LinearLayoutManager(context) }
    /**
     * Set by the swipe gesture and cleared only in hideSwipeRefresh; getIsRefreshing exposes it.
     */
    private var isRefreshing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each time the listener asks for more items, it fetches the page number it passes in.
        // Every request for page 1 is preceded by resetState, so its page counting restarts.
        scrollListener = object : EndlessRecyclerViewScrollListener(20, layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                fetchEvents(page)
            }
        }
        presenter.takeView(this)
        locationFilterFragment.fetchLocations()
    }

    override fun getViewBinding() = FragmentEventsBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Locations are requested again only if the earlier request has not finished loading.
        if (!locationFilterFragment.isLoaded()) {
            locationFilterFragment.fetchLocations()
        }

        // isLoaded is false before the adapter exists or while it holds no items. Returning to
        // this screen with, say, 40 items shown skips the reload.
        if (!isLoaded()) {
            scrollListener.resetState()
            showLoading()
            initEventList()
        }
    }

    override fun initEventList() {
        // A fresh, empty adapter on each call, so items left from a previous list are dropped.
        adapter = EventListAdapter(mutableListOf(), this)
        binding.recyclerEventListEvents.layoutManager = layoutManager
        binding.recyclerEventListEvents.adapter = adapter
        // Removing before adding keeps repeated calls from registering the listener twice.
        binding.recyclerEventListEvents.removeOnScrollListener(scrollListener)
        binding.recyclerEventListEvents.addOnScrollListener(scrollListener)
        binding.recyclerEventListEvents.itemAnimator = null
        // Decorations stack, so the spacing is added only on the first call.
        if (binding.recyclerEventListEvents.itemDecorationCount == 0) {
            binding.recyclerEventListEvents.addItemDecoration(VerticalSpaceItemDecoration(15))
        }
        fetchEvents(1)

        // Pull-to-refresh starts again from page 1 and flags the load as a refresh.
        binding.swipeEventList.setOnRefreshListener {
            isRefreshing = true
            scrollListener.resetState()
            fetchEvents(1)
        }
    }

    override fun clearList() {
        // The list stays hidden until addEventItems makes it visible again.
        binding.recyclerEventListEvents.invisible()
        adapter.clearItems()
    }

    override fun getIsRefreshing(): Boolean {
        return isRefreshing
    }

    override fun showEventDetail(event: Event) {
        val action =
            EventsFragmentDirections.actionEventsScreenToEventDetailScreen(event.id.toString())
        findNavController().safeNavigate(action)
    }

    override fun showEventGroupDetail(event: Event) {
        val action =
            EventsFragmentDirections.actionEventsScreenToEventGroupDetailScreen(event.id.toString())
        findNavController().safeNavigate(action)
    }

    override fun setEventListClickEnabled(enabled: Boolean) {
        binding.recyclerEventListEvents.isClickable = enabled
    }

    override fun hideSwipeRefresh() {
        binding.swipeEventList.isRefreshing = false
        isRefreshing = false
    }

    override fun addEventItems(eventList: List<Event>) {
        hideLoading()

        adapter.addItems(eventList)
        binding.recyclerEventListEvents.visible()
    }

    override fun onEventSelected(event: Event) {
        // isGroup decides between the single-event and group detail screens.
        if (!event.isGroup) {
            showEventDetail(event)
        } else {
            showEventGroupDetail(event)
        }
    }

    private fun isLoaded(): Boolean {
        // The isInitialized check avoids an access error when this runs before initEventList has
        // created the adapter.
        return ::adapter.isInitialized && adapter.itemCount != 0
    }

    override fun setListeners() {
        binding.buttonCityFilter.setOnClickListener { onCityFilterClicked() }
        binding.buttonSearch.setOnClickListener {
            // Search opens with showKeyboard set to true.
            val action: NavDirections = EventsFragmentDirections
                .actionEventsScreenToSearchFilteredScreen(true)
            findNavController().safeNavigate(action)
        }
    }

    private fun fetchEvents(page: Int) {
        presenter.fetchEvents(page)
    }

    private fun onCityFilterClicked() {
        LocationFilterFragment.show(childFragmentManager, locationFilterFragment)
    }

    fun onEventsReselected() {
        binding.recyclerEventListEvents.smoothScrollToPosition(0)
    }

    @Subscribe
    fun onEvent(eventListResponse: EventListResponse) {
        val list: List<Event> = EventListMapper.toEventList(eventListResponse)
        presenter.onItemsLoaded(list)
    }
}
