/*
 * Shows one agency's details and its event list, and lets a signed-in user like the agency.
 * onCreate attaches the presenter and asks it to fetch the agency by the id from the navigation
 * arguments. The fetched AgencyDetailResult and the like/unlike responses arrive as EventBus
 * events and are passed to the presenter or applied to the views. The presenter calls back through
 * AgencyDetailView (setData, initEventList, setAgencyLike). Tapping an event row calls
 * onEventSelected, which opens either the single-event screen or the event-group screen.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.data.model.tickets.AgencyDetailResult
import com.data.model.tickets.server.AgencyLikeResponse
import com.data.model.tickets.server.AgencyUnlikeResponse
import com.data.model.tickets.server.EventResult
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentAgencyDetailBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.AgencyDetailPresenter
import com.jalneno.ui.activity.MainActivity
import com.jalneno.ui.adapter.AgencyEventListAdapter
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.util.DialogUtils
import com.jalneno.view.AgencyDetailView
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class AgencyDetailFragment
    : BaseFragment<FragmentAgencyDetailBinding>(), AgencyDetailView,
        AgencyEventListAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: AgencyDetailPresenter

    private lateinit var eventAdapter: AgencyEventListAdapter

    private val args: AgencyDetailFragmentArgs by navArgs()

    // Read from the navigation arguments on first access, and every later read reuses that value.
    private val agencyId by lazy {
        args.agencyId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so the fetch starts once per fragment
        // instance and not each time the view is recreated.
        presenter.takeView(this)
        presenter.fetchAgency(agencyId)
    }

    override fun setData(agencyDetail: AgencyDetailResult) {
        // The logo is loaded into the included logo view. A placeholder shows until the image
        // arrives, then the image cross-fades in and is cropped to a circle.
        Glide.with(binding.agencyLogoInclude.agencyLogo.context)
            .load(agencyDetail.logo)
            .placeholder(
                ContextCompat.getDrawable(activity as MainActivity, R.drawable.agency_logo_placeholder)
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .fitCenter()
            .circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.agencyLogoInclude.agencyLogo)

        binding.agencyName.text = agencyDetail.name
        // The shared logo item's layout starts with the liked mark (lists show it for followed
        // agencies only), so the unliked icon is set here for an agency the user doesn't follow.
        if (agencyDetail.user_liked) {
            binding.agencyLogoInclude.like.setImageResource(R.drawable.ic_liked_agency)
        } else {
            binding.agencyLogoInclude.like.setImageResource(R.drawable.ic_unliked_agency)
        }
        // The logo, name and list appear only after data is set. The no-events container is shown
        // separately, by the fetch handler, when the event list is empty.
        setVisible()
    }

    private fun goToEventDetail(event: EventResult) {
        val direction = AgencyDetailFragmentDirections
            .actionAgencyDetailScreenToEventDetailScreen(event.id.toString())
        findNavController().safeNavigate(direction)
    }

    private fun goToEventGroupDetail(event: EventResult) {
        val direction = AgencyDetailFragmentDirections
            .actionAgencyDetailScreenToEventGroupDetailScreen(event.id.toString())
        findNavController().safeNavigate(direction)
    }

    private fun setVisible() {
        binding.agencyLogoInclude.root.visible()
        binding.agencyName.visible()
        binding.recyclerEventList.visible()
    }

    private fun setNoEventsLayout() {
        binding.noEventsContainer.visible()
    }

    // Called when a like or unlike request succeeds. It tells the presenter to update its liked
    // state, makes the like button clickable again after onLikeAgencyClicked disabled it, and
    // switches the icon to match.
    override fun setAgencyLike(like: Boolean) {
        presenter.updateUserLiked()
        binding.agencyLogoInclude.likeContainer.isClickable = true
        if (like) {
            binding.agencyLogoInclude.like.setImageResource(R.drawable.ic_liked_agency)
        } else {
            binding.agencyLogoInclude.like.setImageResource(R.drawable.ic_unliked_agency)
        }
    }

    override fun setListeners() {
        binding.agencyLogoInclude.likeContainer.setOnClickListener {
            onLikeAgencyClicked()
        }
    }

    private fun onLikeAgencyClicked() {
        // Liking needs a signed-in user; without user a login message is shown and nothing is
        // sent.
        if (CustomApplication.application.user != null) {
            // Stays unclickable until setAgencyLike turns clicks back on, so further taps send no
            // new request in the meantime.
            binding.agencyLogoInclude.likeContainer.isClickable = false
            presenter.likeAgency()
        } else {
            DialogUtils.showMessage(
                activity as MainActivity,
                resources.getString(R.string.agency_like_login_needed)
            )
        }
    }

    override fun initEventList(eventList: List<EventResult>) {
        // The presenter's list is handed to the adapter as a MutableList, and this fragment
        // receives the row clicks.
        eventAdapter = AgencyEventListAdapter(
            eventList as MutableList<EventResult>,
            listener = this
        )

        binding.recyclerEventList.addItemDecoration(VerticalSpaceItemDecoration(25))
        binding.recyclerEventList.adapter = eventAdapter

    }

    override fun onEventSelected(event: EventResult) {
        // Only a value of exactly true opens the group screen. False or null opens the
        // single-event screen.
        if (event.is_group == true) {
            goToEventGroupDetail(event)
        } else {
            goToEventDetail(event)
        }
    }

    override fun getViewBinding() =
        FragmentAgencyDetailBinding.inflate(layoutInflater)

    @Subscribe
    fun onEvent(agencyDetail: AgencyDetailResult) {
        // The fetched agency goes to the presenter, which triggers the view callbacks. An empty
        // events list also shows the no-events container.
        presenter.onAgencyFetched(agencyDetail)
        if (agencyDetail.events.isEmpty()) setNoEventsLayout()
    }

    @Subscribe
    fun onEvent(agencyLike: AgencyLikeResponse) {
        // If success is not exactly true, neither the icon nor the like button's clickability
        // changes.
        if (agencyLike.success == true) setAgencyLike(true)
    }

    @Subscribe
    fun onEvent(agencyUnlike: AgencyUnlikeResponse) {
        if (agencyUnlike.success == true) setAgencyLike(false)
    }

}
