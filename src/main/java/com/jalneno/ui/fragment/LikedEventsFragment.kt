/*
 * Shows the user's liked events. When the view is created it attaches itself to the presenter and
 * asks for the list, and the result comes back as an EventListResponse through an EventBus
 * subscriber. That handler tells the presenter loading is done, then fills the recycler or shows
 * the empty layout. Tapping an event navigates to its detail screen by deep-link URI.
 */
package com.jalneno.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.data.model.tickets.server.EventListResponse
import com.data.model.tickets.server.EventResult
import com.jalneno.databinding.FragmentLikedEventsBinding
import com.jalneno.extensions.visible
import com.jalneno.presenter.LikedEventsPresenter
import com.jalneno.ui.adapter.AgencyEventListAdapter
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.view.LikedEventsView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class LikedEventsFragment :
    BaseFragment<FragmentLikedEventsBinding>(),
    LikedEventsView,
    AgencyEventListAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: LikedEventsPresenter

    private lateinit var eventAdapter: AgencyEventListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.takeView(this)
        // The adapter is only created once a response has arrived, so an initialized adapter means
        // the list was already fetched and no new request is sent.
        if (!::eventAdapter.isInitialized) {
            presenter.fetchLikedEvents()
        }
    }

    private fun initRecycler(eventList: List<EventResult>) {
        // The adapter gets its own mutable copy of the response list.
        eventAdapter = AgencyEventListAdapter(eventList.toMutableList(), this)
        binding.recycler.addItemDecoration(
            VerticalSpaceItemDecoration(25)
        )
        binding.recycler.adapter = eventAdapter
        binding.recycler.visible()
    }

    private fun initEmptyList() {
        binding.emptyListLayout.visible()
    }

    override fun onEventSelected(event: EventResult) {
        findNavController().navigate(Uri.parse("android-app://events/detail/${event.id}"))
    }

    override fun getViewBinding() = FragmentLikedEventsBinding.inflate(layoutInflater)

    @Subscribe
    fun onEvent(response: EventListResponse) {
        presenter.onLikedEventsLoaded()
        // An empty result list shows the placeholder layout instead of building the recycler.
        if (response.result.isNotEmpty()) initRecycler(response.result)
        else initEmptyList()
    }
}
