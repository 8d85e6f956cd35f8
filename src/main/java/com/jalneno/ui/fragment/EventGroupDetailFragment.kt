/*
 * Shows an event group and its agencies, with the event group id taken from the navigation
 * arguments. On creation it registers with the presenter and asks it to fetch the group, and the
 * group arriving on the EventBus is handed back to the presenter. The overridden view methods then
 * fill the screen: setData shows either a spinner of sub-events or a list built from eventList. In
 * the list case setEventList must run before setData, or the lateinit read fails. A Timer posts
 * auto-scroll steps for the agency pager to a main-thread Handler, and the arrow buttons move the
 * same pager through a shared page counter; both the Timer and the Handler are stopped in
 * onDestroyView.
 */
package com.jalneno.ui.fragment

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.data.mapper.EventListMapper
import com.data.model.tickets.Agency
import com.data.model.tickets.Event
import com.data.model.tickets.EventGroupDetail
import com.data.model.tickets.server.EventLikeResponse
import com.data.model.tickets.server.EventUnlikeResponse
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentEventGroupDetailBinding
import com.jalneno.extensions.getEventDetailGuidelineBegin
import com.jalneno.extensions.gone
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.EventGroupDetailPresenter
import com.jalneno.ui.activity.MainActivity
import com.jalneno.ui.adapter.AgencyListAdapter
import com.jalneno.ui.adapter.EventListAdapter
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.util.DialogUtils
import com.jalneno.view.EventGroupDetailView
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class EventGroupDetailFragment : BaseFragment<FragmentEventGroupDetailBinding>(),
    EventGroupDetailView,
    EventListAdapter.OnItemClickListener,
    AdapterView.OnItemSelectedListener,
    AgencyListAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: EventGroupDetailPresenter

    private val args by navArgs<EventGroupDetailFragmentArgs>()
    private val eventGroupId by lazy { args.eventId }
    /**
     * Assigned only by setEventList and read only by initEventList, which needs the backing list
     * to be a MutableList at runtime.
     */
    private lateinit var eventList: List<Event>

    private lateinit var agencyAdapter: AgencyListAdapter

    /**
     * The Timer fires on its own background thread, so each tick is passed to this main-looper
     * Handler before the pager is touched; both are nulled when the view is destroyed.
     */
    private var agencyTimer: Timer? = null
    private var agencyLooper: Handler? = null

    /**
     * Index of the page the next auto-scroll tick will show, shared with the arrow handlers.
     */
    private var currentAgencyPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before the fetch starts, so the presenter has somewhere to send the
        // results.
        presenter.takeView(this)
        presenter.fetchEventGroup(eventGroupId)
        setGuidelineHeight()
    }

    override fun onResume() {
        super.onResume()
        // Going back to entry 0, the hint row, shows the hint again on return; onItemSelected
        // ignores position 0, so this starts no navigation.
        binding.sublistSpinner.setSelection(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops updates already posted but not yet run, so none reaches the binding after the view
        // is gone; cancel then ends the timer thread.
        agencyLooper?.removeCallbacksAndMessages(null)
        agencyTimer?.cancel()

        agencyLooper = null
        agencyTimer = null
    }

    private fun initEventList() {
        // The cast only succeeds if the mapper returned a mutable list.
        val eventListAdapter = EventListAdapter(eventList as MutableList<Event>, this)

        binding.recyclerEventList.run {
            // A new 15-unit spacing decoration is added on every call, so calling this twice
            // doubles the gaps.
            addItemDecoration(
                VerticalSpaceItemDecoration(15)
            )
            adapter = eventListAdapter
        }
    }

    private fun initSpinnerEventList(items: List<String>) {
        binding.sublistSpinner.adapter = object :
            ArrayAdapter<String>(activity as MainActivity, R.layout.spinner_item, items) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // The drop-down row is cast to TextView, which assumes spinner_item's root is a
                // TextView; the hint row at position 0 is drawn at half opacity.
                val view: View = super.getDropDownView(position, convertView, parent)
                if (position == 0) (view as TextView).alpha = 0.5F else (view as TextView).alpha =
                    1.0F

                return view
            }

            // The first entry acts as a hint and cannot be picked
            override fun isEnabled(position: Int): Boolean = position != 0
        }

        // Selections arrive in onItemSelected, which maps spinner positions to sub-event indexes.
        binding.sublistSpinner.onItemSelectedListener = this
    }

    override fun setListeners() {
        binding.shareButton.setOnClickListener { presenter.onShareClicked() }
        binding.likeButton.setOnClickListener { onLikeEventClicked() }
    }

    override fun setData(
        eventGroupDetail: EventGroupDetail,
        isList: Boolean,
        items: List<String>
    ) {
        Glide.with(binding.eventBanner.context)
            .load(eventGroupDetail.cover)
            .placeholder(ContextCompat.getDrawable(activity as MainActivity, R.drawable.event_banner_placeholder))
            .transition(DrawableTransitionOptions.withCrossFade())
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.eventBanner)

        binding.eventName.text = eventGroupDetail.name
        binding.eventDate.text = eventGroupDetail.date
        binding.eventTime.text = eventGroupDetail.time
        binding.eventLocation.text = eventGroupDetail.place
        binding.eventAddress.text = eventGroupDetail.address
        // The description is parsed as HTML in legacy mode, so tags in it are rendered as
        // formatting rather than shown as text.
        binding.eventDescription.text =
            HtmlCompat.fromHtml(eventGroupDetail.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Only the liked state is set here; otherwise the button keeps whatever image the layout
        // gives it.
        if (eventGroupDetail.user_liked) binding.likeButton.setImageResource(R.drawable.ic_liked_event)

        if (isList) {
            binding.spinnerTitle.text = eventGroupDetail.event_option.subEventListDescription
            initSpinnerEventList(items)
        } else {
            initEventList()
        }

        // Set before setVisibility so the views it reveals are animated in.
        binding.informationContainer.layoutTransition = LayoutTransition()

        setVisibility(isList)
    }

    override fun setEventList(eventGroupDetail: EventGroupDetail) {
        this.eventList = EventListMapper.toEventList(eventGroupDetail.events)
    }

    override fun initAgencyList(agencies: List<Agency>) {
        // The cast needs a mutable list at runtime; isVertical and this listener are passed
        // straight to the adapter.
        agencyAdapter = AgencyListAdapter(agencies as MutableList<Agency>, isVertical = true, listener = this)

        binding.agencyPager.adapter = agencyAdapter

        // Must come after agencyAdapter is assigned, since initArrowButtons reads its itemCount.
        initArrowButtons()
        agencyTimer = Timer()
        agencyLooper = Handler(Looper.getMainLooper())

        // Auto-scrolls the agency pager, wrapping back to the start after the last page
        val update = Runnable {
            // With 3 pages: ticks show pages 0, 1 and 2, leaving the counter at 3; on the next
            // tick the current item is 2, the last page, so the counter resets and page 0 is
            // shown, leaving the counter at 1.
            if (binding.agencyPager.currentItem == (agencyAdapter.itemCount - 1)) {
                currentAgencyPage = 0
            }
            binding.agencyPager.setCurrentItem(currentAgencyPage++, false)
        }

        // The first tick runs at once and later ones every 5000 ms; the task itself only posts, so
        // all pager work happens on the main thread.
        agencyTimer?.schedule(object : TimerTask() {
            override fun run() {
                agencyLooper?.post(update)
            }
        }, 0L, 5000L)

        binding.agencyPager.visible()
    }

    override fun hideAgencySection() {
        binding.agencyRightArrow.gone()
        binding.agencyLeftArrow.gone()
        binding.agencyPager.gone()
    }

    /**
     * The header fields and buttons are always shown; the description, spinner and divider only
     * appear in list mode.
     */
    private fun setVisibility(isList: Boolean) {
        binding.eventName.visible()
        binding.eventDate.visible()
        binding.eventTime.visible()
        binding.addToCalendar.visible()
        binding.eventLocation.visible()
        binding.eventAddress.visible()
        binding.shareButton.visible()
        binding.likeButton.visible()

        if (isList) {
            binding.descriptionTitle.visible()
            binding.eventDescription.visible()
            binding.spinnerTitle.visible()
            binding.sublistSpinner.visible()
            binding.divider.root.visible()
        }
    }

    private fun initArrowButtons() {
        // With zero or one agency the arrows get no listeners and stay in their layout state.
        if (agencyAdapter.itemCount > 1) {
            binding.agencyRightArrow.isEnabled = true
            binding.agencyRightArrow.isClickable = true

            binding.agencyRightArrow.setOnClickListener {
                onRightArrowClicked()
            }

            binding.agencyLeftArrow.setOnClickListener {
                onLeftArrowClicked()
            }

            binding.agencyLeftArrow.visible()
            binding.agencyRightArrow.visible()
        }
    }

    private fun onRightArrowClicked() {
        val currentPosition = binding.agencyPager.currentItem
        // On the last page nothing happens, so the arrow does not wrap around as the auto-scroll
        // does.
        if (currentPosition < this.agencyAdapter.itemCount - 1) {
            // This shares currentAgencyPage with the auto-scroll, so it is set from the shown page
            // and left pointing at the page after the one reached.
            currentAgencyPage = currentPosition + 1
            binding.agencyPager.setCurrentItem(currentAgencyPage++, false)
        }
    }

    private fun onLeftArrowClicked() {
        // On the first page the left arrow does nothing.
        if (binding.agencyPager.currentItem > 0) {
            // Moves to the page before the one shown and leaves the shared counter pointing at
            // the page after the one reached, as the auto-scroll expects.
            currentAgencyPage = binding.agencyPager.currentItem - 1
            binding.agencyPager.setCurrentItem(currentAgencyPage++, false)
        }
    }

    override fun initCalendarButton() {
        binding.addToCalendar.setOnClickListener { presenter.sendEventToCalendar() }
    }

    private fun setGuidelineHeight() {
        binding.guidelineTop.setGuidelineBegin(requireContext().getEventDetailGuidelineBegin())
    }

    override fun openCalendar(intent: Intent) {
        startActivity(intent)
    }

    override fun onEventSelected(event: Event) {
        presenter.onEventSelected(event)
    }

    override fun goToEventDetail(eventId: String) {
        val action =
            EventGroupDetailFragmentDirections.actionEventGroupDetailScreenToEventDetailScreen(eventId)
        // safeNavigate is used for both navigation actions here.
        findNavController().safeNavigate(action)
    }

    private fun goToAgencyDetail(agencyId: String) {
        val action =
            EventGroupDetailFragmentDirections.actionEventGroupDetailScreenToAgencyDetailScreen(agencyId)
        findNavController().safeNavigate(action)
    }

    override fun shareEventGroup(title: String, url: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // The title and URL are joined with no separator between them.
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + url)
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, "Compartilhar para:"))
    }

    override fun onAgencyClicked(agency: Agency?, seeMore: Boolean) {
        // With a null agency or id, the string "null" is passed as the id; seeMore is not used.
        goToAgencyDetail(agency?.id.toString())
    }

    private fun onLikeEventClicked() {
        // Only a signed-in user can like; the button stays unclickable until a like or unlike
        // response re-enables it in setEventLike.
        if (CustomApplication.application.user != null) {
            binding.likeButton.isClickable = false
            presenter.likeEvent()
            return
        }
        DialogUtils.showMessage(activity as MainActivity, resources.getString(R.string.event_like_login_needed))
    }

    private fun setEventLike(like: Boolean) {
        // Tells the presenter to update its liked state before the icon is changed to match the
        // response.
        presenter.updateUserLiked()
        binding.likeButton.isClickable = true
        if (like) binding.likeButton.setImageResource(R.drawable.ic_liked_event)
        else binding.likeButton.setImageResource(R.drawable.ic_unliked_event)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Entry 0 is the hint and is also disabled in the adapter.
        if (position == 0) return

        // Spinner positions are one ahead of the presenter's indexes because of the hint; position
        // 3 selects sub-event index 2.
        presenter.onEventSpinnerSelected(position - 1)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun getViewBinding() = FragmentEventGroupDetailBinding.inflate(layoutInflater)

    @Subscribe
    fun onEvent(eventGroupDetail: EventGroupDetail) {
        // The loaded group goes back through the presenter rather than being shown directly.
        presenter.onEventGroupLoaded(eventGroupDetail)
    }

    @Subscribe
    fun onEvent(eventLikeResponse: EventLikeResponse) {
        // A like response sets the liked icon and makes the button clickable again.
        setEventLike(true)
    }

    @Subscribe
    fun onEvent(eventUnlikeResponse: EventUnlikeResponse) {
        // An unlike response sets the unliked icon and makes the button clickable again.
        setEventLike(false)
    }
}
