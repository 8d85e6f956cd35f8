/*
 * Displays the agencies the user has liked, either as a list or as an empty-state layout. When the
 * view is created, the fragment attaches itself to the presenter and asks it to fetch. The result
 * arrives as an AgencyListResponse through an EventBus subscription, which tells the presenter
 * that loading is done and then fills the view. Tapping an agency opens its detail screen through
 * a deep link.
 */
package com.jalneno.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.data.model.tickets.Agency
import com.data.model.tickets.server.AgencyListResponse
import com.jalneno.databinding.FragmentLikedAgenciesBinding
import com.jalneno.extensions.visible
import com.jalneno.presenter.LikedAgenciesPresenter
import com.jalneno.ui.adapter.AgencyListAdapter
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.view.LikedAgenciesView
import javax.inject.Inject
import kotlin.math.roundToInt
import org.greenrobot.eventbus.Subscribe

class LikedAgenciesFragment :
    BaseFragment<FragmentLikedAgenciesBinding>(),
    LikedAgenciesView,
    AgencyListAdapter.OnItemClickListener {

    private var agencyAdapter: AgencyListAdapter? = null

    @Inject
    lateinit var presenter: LikedAgenciesPresenter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        presenter.takeView(this)

        // A fetch is requested only while no adapter has been built, so a load that already
        // produced a list is not repeated.
        if (agencyAdapter == null) {
            presenter.fetchLikedAgencies()
        }
    }

    private fun initRecycler(agencyList: List<Agency>) {
        // Each item takes four fifths of a quarter of the screen width, so with 1080 pixels, 1080
        // / 4 = 270 and 270 × 0.8 = 216.
        var itemWidth = ((resources.displayMetrics.widthPixels / 4) * 0.8).roundToInt()

        agencyAdapter = AgencyListAdapter(
            agencyList.toMutableList(),
            itemWidth,
            listener = this
        )

        binding.recycler.apply {
            adapter = agencyAdapter
            addItemDecoration(VerticalSpaceItemDecoration(20))
            visible()
        }
    }

    private fun initEmptyList() {
        binding.emptyListLayout.visible()
    }

    override fun getViewBinding(): FragmentLikedAgenciesBinding {
        return FragmentLikedAgenciesBinding.inflate(layoutInflater)
    }

    @Subscribe
    fun onEvent(response: AgencyListResponse) {
        // The presenter is notified before the view is filled, whichever branch follows.
        presenter.onLikedAgenciesLoaded()

        if (response.agencyList.isNotEmpty()) {
            initRecycler(response.agencyList)
        } else {
            initEmptyList()
        }
    }

    override fun onAgencyClicked(agency: Agency?, seeMore: Boolean) {
        findNavController().navigate(
            Uri.parse("android-app://agencies/detail/" + agency?.id)
        )
    }
}
