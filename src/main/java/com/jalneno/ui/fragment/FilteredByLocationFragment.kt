/*
 * Shows the events for one city, taken from the navigation arguments, in a paged list and opens a
 * detail screen when an event is tapped. onCreate sets up the list and scroll listener, then asks
 * the presenter for the city-filtered events. Results arrive through the EventBus handler onEvent.
 * That handler appends them only while the isLoading flag, set by showLoading and cleared by
 * hideLoading, is true. A tap goes through onEventSelected, which picks the single-event or
 * event-group destination and navigates with the event id as a string.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.Event
import com.data.model.tickets.FilteredWrapperEvents
import com.jalneno.databinding.FragmentFilteredByLocationBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.presenter.EventsPresenter
import com.jalneno.ui.adapter.EventListAdapter
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.util.EndlessRecyclerViewScrollListener
import com.jalneno.view.FilteredByLocationView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class FilteredByLocationFragment : BaseFragment<FragmentFilteredByLocationBinding>(), FilteredByLocationView,
    EventListAdapter.OnItemClickListener {
    @Inject
    lateinit var presenter: EventsPresenter

    private lateinit var adapter: EventListAdapter
    private lateinit var scrollBottomListener: EndlessRecyclerViewScrollListener

    /**
     * Only showLoading and hideLoading change this flag, and onEvent reads it to decide whether
     * posted results are appended.
     */
    private var isLoading = false

    /**
     * Created once on first use, so the scroll listener and the RecyclerView share the same layout
     * manager instance.
     */
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    private val args: FilteredByLocationFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.cityButton.text = args.city

        // This must be assigned before initEventList runs, because that method registers this
        // lateinit listener on the RecyclerView.
        scrollBottomListener = object : EndlessRecyclerViewScrollListener(10, layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Later pages go to presenter.fetchEvents with the page number, not to
                // fetchCityFilteredEvents.
                presenter.fetchEvents(page)
            }
        }

        initEventList()
        // Requests the first batch after the list exists, so results posted back have an adapter
        // to fill.
        presenter.fetchCityFilteredEvents(args.city)
    }

    override fun initEventList() {
        // Sets isLoading first, so the first FilteredWrapperEvents that arrives is accepted by
        // onEvent.
        showLoading()
        // The adapter starts empty and reports taps back to this fragment through onEventSelected.
        adapter = EventListAdapter(ArrayList(), this)
        binding.recyclerEventList.layoutManager = layoutManager
        binding.recyclerEventList.adapter = adapter
        binding.recyclerEventList.addItemDecoration(VerticalSpaceItemDecoration(15))
        binding.recyclerEventList.addOnScrollListener(scrollBottomListener)
    }

    override fun addEventItems(eventList: List<Event>) {
        adapter.addItems(eventList)
    }

    override fun clearList() {
        adapter.clearItems()
    }

    override fun showLoading() {
        super.showLoading()
        isLoading = true
    }

    override fun hideLoading() {
        super.hideLoading()
        isLoading = false
    }

    override fun showEventDetail(event: Event) {
        // The id is turned into a String because the generated direction takes eventId as a String
        // argument.
        val action = FilteredByLocationFragmentDirections.actionLocationFilteredToEventDetailScreen(event.id.toString())
        findNavController().safeNavigate(action)
    }

    private fun showEventGroupDetail(event: Event) {
        val action = FilteredByLocationFragmentDirections
            .actionLocationFilteredToEventGroupDetailScreen(event.id.toString())
        findNavController().safeNavigate(action)
    }

    override fun setEventListClickEnabled(enabled: Boolean) {
        binding.recyclerEventList.isClickable = enabled
    }

    override fun onEventSelected(event: Event) {
        // The isGroup flag alone decides the destination: false opens the event detail screen and
        // true opens the group detail screen.
        return if (!event.isGroup) showEventDetail(event)
        else showEventGroupDetail(event)
    }

    override fun setListeners() {
        // Goes back through the activity's back dispatcher, and does nothing if the fragment has
        // no activity.
        binding.cityButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    override fun getViewBinding(): FragmentFilteredByLocationBinding =
        FragmentFilteredByLocationBinding.inflate(layoutInflater)


    /**
     * EventBus calls this for each posted FilteredWrapperEvents.
     */
    @Subscribe
    fun onEvent(filteredEventsWrapper: FilteredWrapperEvents) {
        // A post that arrives while isLoading is false is dropped, but hideLoading still runs and
        // leaves the flag false.
        if (isLoading) addEventItems(filteredEventsWrapper.eventList)
        hideLoading()
    }
}
