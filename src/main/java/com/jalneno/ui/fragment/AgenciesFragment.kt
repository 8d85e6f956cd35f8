/*
 * Shows agencies in a four-column grid and loads them one page at a time through AgenciesPresenter
 * as the user scrolls. Swipe-to-refresh resets paging and asks for page 1 again. Loaded pages
 * arrive as an AgencyListResponse event, and onEvent passes them to presenter.onItemsLoaded. The
 * AgenciesView overrides, such as addAgencyItems, clearList, hideSwipeRefresh and getIsRefreshing,
 * are the presenter's ways into the UI. Tapping an agency opens its detail screen with the id
 * passed as a string.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.Agency
import com.data.model.tickets.server.AgencyListResponse
import com.jalneno.databinding.FragmentAgenciesBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.AgenciesPresenter
import com.jalneno.ui.adapter.AgencyListAdapter
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.util.EndlessRecyclerViewScrollListener
import com.jalneno.view.AgenciesView
import javax.inject.Inject
import kotlin.math.roundToInt
import org.greenrobot.eventbus.Subscribe

class AgenciesFragment :
    BaseFragment<FragmentAgenciesBinding>(), AgenciesView, AgencyListAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: AgenciesPresenter

    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private lateinit var adapter: AgencyListAdapter
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Set to true when a swipe-refresh starts and back to false in hideSwipeRefresh, so
     * getIsRefreshing reports whether a refresh is still in progress.
     */
    private var isRefreshing = false

    override fun getViewBinding(): FragmentAgenciesBinding {
        return FragmentAgenciesBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager must exist before the scroll listener is built, because the listener
        // takes it as a constructor argument.
        layoutManager = GridLayoutManager(context,
            4, GridLayoutManager.VERTICAL, false)

        scrollListener = object :
            EndlessRecyclerViewScrollListener(60, this@AgenciesFragment.layoutManager) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView
            ) {
                // Requests the page number that the endless-scroll listener supplies.
                fetchAgencies(page)
            }
        }

        // The presenter gets its view before initAgencyList runs, because initAgencyList
        // immediately fetches page 1.
        presenter.takeView(this)
        initAgencyList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyBinding()
    }

    private fun fetchAgencies(page: Int) {
        presenter.fetchAgencies(page)
    }

    override fun initAgencyList() {
        val screenWidth = resources.displayMetrics.widthPixels
        // Image height is 80% of a quarter of the screen width
        val imageHeight = (0.8 * (screenWidth / 4)).roundToInt()

        adapter = AgencyListAdapter(ArrayList(), imageHeight, listener = this)
        binding.recyclerAgencyList.apply {
            this.layoutManager = this@AgenciesFragment.layoutManager
            this.addItemDecoration(VerticalSpaceItemDecoration(20))
            this.adapter = this@AgenciesFragment.adapter
            this.scheduleLayoutAnimation()
            // Clearing the item animator turns off change animations for the list.
            this.itemAnimator = null
        }

        // Page 1 is requested directly, and the scroll listener is attached only afterwards to
        // handle later pages.
        fetchAgencies(1)
        binding.recyclerAgencyList.addOnScrollListener(scrollListener)
        binding.swipeAgencyList.setOnRefreshListener {
            isRefreshing = true
            // Resets the endless-scroll listener so that page counting starts over with the page 1
            // fetched on the next line.
            scrollListener.resetState()
            presenter.fetchAgencies(1)
        }
    }

    override fun getIsRefreshing(): Boolean {
        return isRefreshing
    }

    override fun clearList() {
        adapter.clearItems()
    }

    override fun hideSwipeRefresh() {
        binding.swipeAgencyList.isRefreshing = false
        isRefreshing = false
    }

    override fun showAgencyDetail(agency: Agency) {
        findNavController().safeNavigate(
            AgenciesFragmentDirections.actionAgenciesScreenToAgencyDetailScreen(
                agency.id.toString()))
    }

    override fun addAgencyItems(agencyList: List<Agency>) {
        hideLoading()
        adapter.addItems(agencyList)
        binding.recyclerAgencyList.visible()
    }

    /**
     * Gives the description and the list the same visibility.
     */
    override fun setVisibility(visibility: Int) {
        binding.agenciesDescription.visibility = visibility
        binding.recyclerAgencyList.visibility = visibility
    }

    @Subscribe
    fun onEvent(agencyListResponse: AgencyListResponse) {
        presenter.onItemsLoaded(agencyListResponse.agencyList)
    }

    override fun onAgencyClicked(agency: Agency?, seeMore: Boolean) {
        // A null agency is ignored, and the seeMore flag has no effect on navigation.
        agency?.let { showAgencyDetail(it) }
    }
}
