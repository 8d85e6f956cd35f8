/*
 * Shows one event's details and lets the user buy tickets, like, share, add the event to a
 * calendar or open an agency. onCreate registers this fragment with the presenter and starts the
 * fetch. The fetched event and like/unlike responses arrive through EventBus subscriber methods,
 * and the presenter drives the view callbacks that fill the screen and navigate. The agency pager
 * is advanced every five seconds by a Timer that posts to a main-thread Handler. That timer shares
 * currentAgencyPage with the arrow buttons, and both are torn down in onDestroyView.
 */
package com.jalneno.ui.fragment

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.data.model.tickets.Agency
import com.data.model.tickets.EventDate
import com.data.model.tickets.EventDetail
import com.data.model.tickets.server.EventLikeResponse
import com.data.model.tickets.server.EventUnlikeResponse
import com.data.util.CommonsUtils
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentEventDetailBinding
import com.jalneno.extensions.getEventDetailGuidelineBegin
import com.jalneno.extensions.gone
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.EventDetailPresenter
import com.jalneno.ui.activity.MainActivity
import com.jalneno.ui.adapter.AgencyListAdapter
import com.jalneno.util.DialogUtils
import com.jalneno.view.EventDetailView
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class EventDetailFragment : BaseFragment<FragmentEventDetailBinding>(),
    EventDetailView,
    AgencyListAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: EventDetailPresenter

    private val args: EventDetailFragmentArgs by navArgs()
    /**
     * Read lazily from the navigation arguments on first use, which is the fetch in onCreate, and
     * then reused for every navigation action.
     */
    private val eventId by lazy { args.eventId }

    // Agency section variables
    private lateinit var agencyAdapter: AgencyListAdapter
    /**
     * Created in initAgencyList and nulled in onDestroyView; the timer task reaches the pager only
     * through this handler.
     */
    private var agencyLooper: Handler? = null
    private var agencyTimer: Timer? = null
    /**
     * Index of the page the next timer tick will show; each tick and arrow tap leaves it one past
     * the page just shown.
     */
    private var currentAgencyPage = 0

    /**
     * Assigned only in setData; the navigation methods read it, so calling them before setData
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var eventName: String

    override fun getViewBinding(): FragmentEventDetailBinding =
        FragmentEventDetailBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment becomes the presenter's view before the fetch starts, so results of the
        // fetch have a view to call.
        presenter.takeView(this)
        presenter.fetchEvent(eventId)

        setGuidelineHeight()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops page updates already queued on the main thread and stops further ticks, so no
        // queued Runnable touches the binding of a destroyed view.
        agencyLooper?.removeCallbacksAndMessages(null)
        agencyTimer?.cancel()

        // With the handler nulled, a timer run already in progress finds agencyLooper null and
        // posts nothing.
        agencyLooper = null
        agencyTimer = null
    }

    override fun setData(eventDetail: EventDetail) {
        this.eventName = eventDetail.name.toString()

        val activity: MainActivity = activity as MainActivity
        // Update the views with the event data
        Glide.with(binding.eventBanner.context)
            .load(eventDetail.cover)
            .placeholder(ContextCompat.getDrawable(activity, R.drawable.event_banner_placeholder))
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.eventBanner)
        binding.eventName.text = eventDetail.name
        binding.eventDate.text = eventDetail.date
        binding.eventTime.text = eventDetail.hour
        binding.eventLocation.text = eventDetail.place
        binding.eventAddress.text = eventDetail.address
        binding.eventDescription.text = HtmlCompat.fromHtml(eventDetail.description, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The two checks are independent; if both hold, the sales-start block runs second and its
        // tint, text and height win.
        if (eventDetail.salesClosed) {
            binding.floatingButton.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.redFailed
                )
            )
            binding.floatingButton.text = resources.getString(R.string.closed_sales)
            binding.floatingButton.isClickable = false
            binding.floatingButton.isEnabled = false
        }
        // Compares the current time with salesStartDate; before sales open, the button is disabled
        // and shows the start date formatted as dd/MM/yyyy.
        if (Calendar.getInstance().time.before(eventDetail.salesStartDate)) {
            binding.floatingButton.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.greenSuccess
                )
            )
            // Converts 57dp to pixels using the screen density, so at density 2.0 the button
            // becomes 114 px tall.
            binding.floatingButton.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                57f,
                resources.displayMetrics
            ).toInt()
            binding.floatingButton.text = resources.getString(
                R.string.sales_start_date,
                CommonsUtils.dateToString("dd/MM/yyyy", eventDetail.salesStartDate)
            )
            binding.floatingButton.isClickable = false
            binding.floatingButton.isEnabled = false
        }

        // Only a true value changes the icon; false or null keeps the icon the layout starts with.
        if (eventDetail.user_liked == true) binding.likeButton.setImageResource(R.drawable.ic_liked_event)

        // Animates the visibility changes below inside the information container.
        binding.informationContainer.layoutTransition = LayoutTransition()
        // Checked on the parsed HTML text, so a description made only of tags such as <p></p>
        // counts as blank and hides both the title and the body.
        val hasDescription = binding.eventDescription.text.isNotBlank()
        binding.descriptionTitle.visibility =
            if (hasDescription == true) View.VISIBLE else View.GONE
        binding.eventDescription.visibility =
            if (hasDescription == false) View.GONE else View.VISIBLE

        binding.floatingButton.visible()
        binding.informationContainer.visible()
    }

    override fun initAgencyList(agencies: List<Agency>) {
        agencyAdapter = AgencyListAdapter(agencies as MutableList<Agency>, clickListener = this, hasEventDetailMode = true)
        binding.agencyPager.adapter = agencyAdapter
        initArrowButtons()

        // Timer runs its task on its own background thread with no initial delay and a 5000 ms
        // period; the task only posts to the main-looper handler, so the pager is changed on the
        // main thread.
        agencyTimer = Timer()
        agencyLooper = Handler(Looper.getMainLooper())
        val update = Runnable {
            // Wraps around: with 3 agencies the ticks show 0, 1, 2, then on the tick where item 2
            // is shown the counter resets and page 0 is shown again, leaving the counter at 1.
            if (binding.agencyPager.currentItem == agencyAdapter.itemCount - 1)
                currentAgencyPage = 0
            binding.agencyPager.setCurrentItem(currentAgencyPage++, false)
        }

        agencyTimer?.schedule(object : TimerTask() {
            override fun run() {
                agencyLooper?.post(update)
            }
        }, 0, 5000)

        binding.agencyPager.visible()
    }

    override fun initCalendarButton() {
        binding.addToCalendar.setOnClickListener {
            presenter.sendEventToCalendar()
        }
    }

    /**
     * Hides the arrows together with the pager, so no arrow remains without a pager.
     */
    override fun hideAgencySection() {
        binding.agencyRightArrow.gone()
        binding.agencyLeftArrow.gone()
        binding.agencyPager.gone()
    }

    override fun openCalendar(intent: Intent) {
        // startActivity throws when no installed app handles the calendar intent; the user then
        // sees an error dialog and the exception is sent to Crashlytics and logged.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showErrorDialog(getString(R.string.no_calendar_app_found))
            Firebase.crashlytics.recordException(e)
            CustomApplication.logger.e(e.message ?: "Exception", e)
        }
    }

    /**
     * The dates travel as an array navigation argument together with this event's id and name;
     * seatsEnabled is passed through unchanged.
     */
    override fun goToDateSelection(eventDates: List<EventDate>, seatsEnabled: Boolean) {
        val directions =
            EventDetailFragmentDirections.actionEventDetailScreenToEventDateSelectionScreen(
                eventId,
                eventName,
                eventDates.toTypedArray(),
                seatsEnabled
            )
        findNavController().safeNavigate(directions)
    }

    override fun goToTicketSelection(eventDate: EventDate) {
        val directions = EventDetailFragmentDirections.actionEventDetailScreenToTicketSelectionScreen(
            eventId,
            eventName,
            eventDate
        )
        findNavController().safeNavigate(directions)
    }

    override fun goToSeatsMap(eventDate: EventDate) {
        val directions =
            EventDetailFragmentDirections.actionEventDetailScreenToSeatsMapScreen(
                eventId,
                eventName,
                eventDate
            )
        findNavController().safeNavigate(directions)
    }

    private fun goToAgencyDetail(agencyId: String) {
        val directions =
            EventDetailFragmentDirections.actionEventDetailScreenToAgencyDetailScreen(agencyId)
        findNavController().safeNavigate(directions)
    }

    private fun setGuidelineHeight() {
        binding.guidelineTop.setGuidelineBegin(requireContext().getEventDetailGuidelineBegin())
    }

    private fun initArrowButtons() {
        // With zero or one agency the arrows are neither wired nor made visible, so they stay as
        // the layout defines them.
        if (agencyAdapter.itemCount > 1) {
            binding.agencyRightArrow.isEnabled = true
            binding.agencyRightArrow.isClickable = true

            binding.agencyRightArrow.setOnClickListener { onRightArrowClicked() }
            binding.agencyLeftArrow.setOnClickListener { onLeftArrowClicked() }
            binding.agencyLeftArrow.visible()
            binding.agencyRightArrow.visible()
        }
    }

    private fun onRightArrowClicked() {
        val currentPage = binding.agencyPager.currentItem
        // On the last page a right tap does nothing; unlike the timer, the arrows never wrap.
        if (currentPage < agencyAdapter.itemCount - 1) {
            // currentAgencyPage is shared with the auto-advance timer, so it is set from the shown
            // page and left pointing at the page after the one reached.
            currentAgencyPage = currentPage + 1
            binding.agencyPager.setCurrentItem(currentAgencyPage++, false)
        }
    }

    private fun onLeftArrowClicked() {
        val currentPage = binding.agencyPager.currentItem
        // On the first page a left tap does nothing.
        if (currentPage > 0) {
            // Moves to currentPage - 1 and leaves the shared counter pointing at the page after
            // the one reached, as the auto-advance timer expects.
            currentAgencyPage = currentPage - 1
            binding.agencyPager.setCurrentItem(currentAgencyPage++, false)
        }
    }

    override fun setListeners() {
        // Wires the buy, share and like buttons; buy and share go straight to the presenter, while
        // like first checks for a logged-in user.
        binding.let {
            it?.floatingButton?.setOnClickListener { presenter.onBuyClicked() }
            it?.shareButton?.setOnClickListener { presenter.onShareClicked() }
            it?.likeButton?.setOnClickListener { onLikeEventClicked() }
        }
    }

    override fun onAgencyClicked(agency: Agency?, seeMore: Boolean) {
        // Only the agency's id is used to build the navigation; the seeMore flag plays no part.
        goToAgencyDetail(agency?.id.toString())
    }

    override fun shareEvent(title: String, url: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // Title and url are joined with no separator, so the title should carry any spacing it
            // needs.
            putExtra(Intent.EXTRA_TEXT, title + url)
            type = "text/plain"
        }

        // The chooser makes the system list every app that accepts plain text instead of sending
        // to a default app.
        startActivity(Intent.createChooser(sendIntent, "Compartilhar para:"))
    }

    private fun onLikeEventClicked() {
        // Without a logged-in user no request is made and a login-needed message is shown instead.
        if (CustomApplication.getApplication().user != null) {
            // The button stays unclickable until setEventLike handles the like or unlike response,
            // so repeated taps send no extra requests.
            binding.likeButton.isClickable = false
            presenter.likeEvent()
        } else {
            activity.let {
                DialogUtils.showMessage(
                    it as MainActivity,
                    resources.getString(R.string.event_like_login_needed)
                )
            }
        }
    }

    /**
     * Shared by the like and unlike responses: it updates the presenter's liked state, re-enables
     * the button and sets the icon that matches the response.
     */
    private fun setEventLike(like: Boolean) {
        presenter.updateUserLiked()

        binding.likeButton.isClickable = true

        if (like) binding.likeButton.setImageResource(R.drawable.ic_liked_event)
        else binding.likeButton.setImageResource(R.drawable.ic_unliked_event)
    }

    /**
     * Hands the fetched event to the presenter, which decides which view callbacks to run.
     */
    @Subscribe
    fun onEvent(eventDetail: EventDetail) {
        presenter.onEventFetched(eventDetail)
    }

    /**
     * A like response marks the event as liked; an unlike response, below, marks it as not liked.
     */
    @Subscribe
    fun onEvent(eventLikeResponse: EventLikeResponse) {
        setEventLike(true)
    }

    @Subscribe
    fun onEvent(eventUnlikeResponse: EventUnlikeResponse) {
        setEventLike(false)
    }
}
