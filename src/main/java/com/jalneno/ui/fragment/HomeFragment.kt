/*
 * Builds and refreshes the home screen's banner, event, agency and store lists, with shimmer
 * placeholders shown while data loads. On resume, if the three main lists have no adapters yet, it
 * shows the placeholders, hides the lists and asks the presenter to fetch. Results come back as
 * event-bus messages, and onEvent either creates each adapter or clears and refills the existing
 * ones. Adapter clicks and buttons become navigation actions. A push notification left in the
 * shared activity view model is opened in onStart and then cleared, so it opens once.
 */
package com.jalneno.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.PagerSnapHelper
import com.data.model.store.Store
import com.data.model.tickets.Agency
import com.data.model.tickets.Banner
import com.data.model.tickets.Event
import com.data.model.tickets.HomeLoadedData
import com.data.model.tickets.PushNotificationData
import com.data.model.tickets.server.AgencySpotlightResponse
import com.jalneno.R
import com.jalneno.databinding.FragmentHomeBinding
import com.jalneno.extensions.dpToPixel
import com.jalneno.extensions.gone
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.HomePresenter
import com.jalneno.ui.adapter.AgencyListAdapter
import com.jalneno.ui.adapter.BannerListAdapter
import com.jalneno.ui.adapter.EventListAdapter
import com.jalneno.ui.adapter.HomeStoreListAdapter
import com.jalneno.ui.decoration.HorizontalSpaceItemDecoration
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.view.HomeView
import com.jalneno.viewmodel.MainViewModel
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Implements the click listener of each of the four adapters so each can take this fragment as its
 * listener, and asks BaseFragment to register it on the event bus and show the bottom navigation.
 */
class HomeFragment :
    BaseFragment<FragmentHomeBinding>(registerBus = true, showBottomNav = true),
    HomeView,
    EventListAdapter.OnItemClickListener,
    BannerListAdapter.OnItemClickListener,
    AgencyListAdapter.OnItemClickListener,
    HomeStoreListAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: HomePresenter

    @Inject
    lateinit var locationFilterFragment: LocationFilterFragment

    /**
     * Shared with the host activity, so notification data stored there can be read here in
     * onStart.
     */
    private val activityViewModel: MainViewModel by activityViewModels()

    /**
     * Set on the first load in onEvent; clearAdapters and refreshAgencyAdapter use these without a
     * check, while storeAdapter is guarded with isInitialized because a load may carry no stores.
     */
    private lateinit var eventAdapter: EventListAdapter
    private lateinit var bannerAdapter: BannerListAdapter
    private lateinit var agencyAdapter: AgencyListAdapter
    private lateinit var storeAdapter: HomeStoreListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started at creation; onResume asks again only while the filter reports itself not
        // loaded.
        locationFilterFragment.fetchLocations()
        // Attaches this view before onResume can call fetchData.
        presenter.takeView(this)
    }

    override fun onStart() {
        super.onStart()

        // Each return to the screen scrolls the horizontal lists back to their first item.
        binding.recyclerBannerList.smoothScrollToPosition(0)
        binding.recyclerAgencyList.smoothScrollToPosition(0)
        binding.recyclerStoreList.smoothScrollToPosition(0)

        val pushNotificationData = activityViewModel.pushNotificationData

        if (pushNotificationData != null) {
            openNotification(pushNotificationData)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears any placeholders still running before deciding whether to load again.
        stopShimmer()

        // Once the adapters exist, resuming shows the kept data without fetching; new data then
        // comes only from pull-to-refresh.
        if (!isLoaded()) {
            showLoading()
            // INVISIBLE hides the lists while they keep their layout space, so the placeholders
            // stand in their place.
            setVisibility(View.INVISIBLE)
            presenter.fetchData()
        }

        if (!locationFilterFragment.isLoaded()) {
            locationFilterFragment.fetchLocations()
        }
    }

    fun onHomeReselected() {
        // Scrolls the page to the top over 800 ms.
        binding.scrollHomeContainer.smoothScrollTo(0, 0, 800)

        // After 500 ms, while the page scroll is still running, the horizontal lists also return
        // to their first item.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.recyclerAgencyList.smoothScrollToPosition(0)
            binding.recyclerBannerList.smoothScrollToPosition(0)
            binding.recyclerStoreList.smoothScrollToPosition(0)
        }, 500)
    }

    /**
     * Sizes the placeholders to match real items before showing them; the store section has no
     * placeholder here.
     */
    private fun startShimmer() {
        setShimmerDimensions()

        binding.bannersShimmerLayout.startShimmer()
        binding.bannersShimmerLayout.visible()
        binding.eventsShimmerLayout.startShimmer()
        binding.eventsShimmerLayout.visible()
        binding.moreEventsButtonShimmerLayout.startShimmer()
        binding.moreEventsButtonShimmerLayout.visible()
        binding.agenciesDescriptionShimmerLayout.startShimmer()
        binding.agenciesDescriptionShimmerLayout.visible()
        binding.agenciesShimmerLayout.startShimmer()
        binding.agenciesShimmerLayout.visible()
    }

    private fun stopShimmer() {
        binding.bannersShimmerLayout.stopShimmer()
        binding.bannersShimmerLayout.gone()
        binding.eventsShimmerLayout.stopShimmer()
        binding.eventsShimmerLayout.gone()
        binding.moreEventsButtonShimmerLayout.stopShimmer()
        binding.moreEventsButtonShimmerLayout.gone()
        binding.agenciesDescriptionShimmerLayout.stopShimmer()
        binding.agenciesDescriptionShimmerLayout.gone()
        binding.agenciesShimmerLayout.stopShimmer()
        binding.agenciesShimmerLayout.gone()
    }

    /**
     * Example at 1080 px screen width, if dpToPixel gives 120 for 40: banner width 960, height 960
     * / 1.9 = 505.26, rounded to 505; event width 1080 / 2.4 = 450, height 450 / 1.9 = 236.8,
     * rounded to 237.
     */
    private fun setShimmerDimensions() {
        val bannerMargin = 40.dpToPixel(requireContext())
        val bannerWidth = resources.displayMetrics.widthPixels - bannerMargin
        val bannerHeight = (bannerWidth / 1.9).roundToInt()

        binding.bannersShimmerLayout.layoutParams.height = bannerHeight

        binding.bannerShimmerOne.layoutParams.width = bannerWidth
        binding.bannerShimmerOne.layoutParams.height = bannerHeight

        binding.bannerShimmerTwo.layoutParams.width = bannerWidth
        binding.bannerShimmerTwo.layoutParams.height = bannerHeight

        val eventWidth = (resources.displayMetrics.widthPixels / 2.4).roundToInt()
        val eventHeight = (eventWidth / 1.9).roundToInt()

        binding.eventsShimmerOne.imageEventListItemThumbnail.layoutParams.width = eventWidth
        binding.eventsShimmerOne.imageEventListItemThumbnail.layoutParams.height = eventHeight

        binding.eventsShimmerTwo.imageEventListItemThumbnail.layoutParams.width = eventWidth
        binding.eventsShimmerTwo.imageEventListItemThumbnail.layoutParams.height = eventHeight

        binding.eventsShimmerThree.imageEventListItemThumbnail.layoutParams.width = eventWidth
        binding.eventsShimmerThree.imageEventListItemThumbnail.layoutParams.height = eventHeight

        binding.eventsShimmerFour.imageEventListItemThumbnail.layoutParams.width = eventWidth
        binding.eventsShimmerFour.imageEventListItemThumbnail.layoutParams.height = eventHeight
    }

    /**
     * Replaces every agency with the new list and replays the list's layout animation; needs
     * agencyAdapter to exist already.
     */
    private fun refreshAgencyAdapter(agencies: List<Agency>) {
        agencyAdapter.clearItems()
        agencyAdapter.addItems(agencies)
        binding.recyclerAgencyList.scheduleLayoutAnimation()
    }

    private fun initEventList(eventList: List<Event>) {
        eventAdapter = EventListAdapter(eventList as MutableList<Event>, this)
        binding.recyclerEventListHome.adapter = eventAdapter
        // Adds the decoration only once, so calling this again does not stack spacing.
        if (binding.recyclerEventListHome.itemDecorationCount == 0) {
            binding.recyclerEventListHome.addItemDecoration(VerticalSpaceItemDecoration(15))
        }
    }

    private fun initBannerList(bannerList: List<Banner>) {
        bannerAdapter = BannerListAdapter(bannerList, this)
        // Disables nested scrolling so this horizontal list does not send nested scroll events to
        // the enclosing scroll view.
        binding.recyclerBannerList.isNestedScrollingEnabled = false
        if (binding.recyclerBannerList.itemDecorationCount == 0) {
            binding.recyclerBannerList.addItemDecoration(HorizontalSpaceItemDecoration(10))
        }

        // A PagerSnapHelper sets the fling listener, and attaching a second snap helper while one
        // is set throws, so a non-null listener means a helper is already attached.
        if (binding.recyclerBannerList.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(binding.recyclerBannerList)
        }
        binding.recyclerBannerList.adapter = bannerAdapter
    }

    private fun initAgencyList(agencyList: List<Agency>) {
        agencyAdapter = AgencyListAdapter(
            listAgencies = agencyList.toMutableList(),
            animate = true,
            listener = this
        )
        binding.recyclerAgencyList.isNestedScrollingEnabled = false
        if (binding.recyclerAgencyList.itemDecorationCount == 0) {
            binding.recyclerAgencyList.addItemDecoration(HorizontalSpaceItemDecoration(15))
        }
        binding.recyclerAgencyList.adapter = agencyAdapter
    }

    private fun initStoreList(storeList: List<Store>) {
        storeAdapter = HomeStoreListAdapter(storeList.toMutableList(), this)
        if (binding.recyclerStoreList.itemDecorationCount == 0) {
            binding.recyclerStoreList.addItemDecoration(HorizontalSpaceItemDecoration(15))
        }
        binding.recyclerStoreList.adapter = storeAdapter
        setStoreSectionVisibility(View.VISIBLE)
    }

    private fun openNotification(pushNotificationData: PushNotificationData) {
        // The group flag picks the group detail screen. A null eventId navigates nowhere.
        if (pushNotificationData.isGroup) {
            pushNotificationData.eventId?.let { showEventGroupDetail(it) }
        } else {
            pushNotificationData.eventId?.let { showEventDetail(it) }
        }

        // Cleared in every case so the next onStart does not open the same notification again.
        activityViewModel.pushNotificationData = null
    }

    override fun showEventDetail(eventId: String) {
        val action = HomeFragmentDirections.actionHomeScreenToEventDetailScreen(eventId)
        findNavController().safeNavigate(action)
    }

    override fun showEventGroupDetail(eventId: String) {
        val action = HomeFragmentDirections.actionHomeScreenToEventGroupDetailScreen(eventId)
        findNavController().safeNavigate(action)
    }

    private fun showAgencyDetail(agency: Agency) {
        val action = HomeFragmentDirections.actionHomeScreenToAgencyDetailScreen(agency.id.toString())
        findNavController().safeNavigate(action)
    }

    private fun showAgencyList() {
        val action = HomeFragmentDirections.actionHomeScreenToAgenciesScreen()
        findNavController().safeNavigate(action)
    }

    override fun onStoreSelected(store: Store) {
        val navOptions = navOptions {
            anim {
                enter = R.anim.nav_default_enter_anim
                exit = R.anim.nav_default_exit_anim
                popExit = R.anim.anim_slide_out_right
            }
        }

        // Opens store detail through a deep-link URI rather than a generated direction, with its
        // own enter, exit and pop-exit animations.
        findNavController().navigate(Uri.parse("android-app://stores/detail/${store.storeId}"), navOptions)
    }

    /**
     * Stores are not part of this test, so a load without stores still counts as loaded.
     */
    private fun isLoaded(): Boolean {
        return binding.recyclerEventListHome.adapter != null &&
            binding.recyclerBannerList.adapter != null &&
            binding.recyclerAgencyList.adapter != null
    }

    override fun setListeners() {
        binding.buttonCityFilter.setOnClickListener { onLocationFilterClicked() }
        // Switches the bottom navigation tab rather than navigating directly; does nothing when
        // bottomNav is null.
        binding.buttonMoreEvents.setOnClickListener { bottomNav?.selectedItemId = R.id.events }
        binding.buttonSearch.setOnClickListener {
            val action = HomeFragmentDirections.actionHomeScreenToSearchFilteredScreen(true)
            findNavController().safeNavigate(action)
        }
        // A pull-to-refresh fetches again. Because swipeRefresh is refreshing then, showLoading
        // skips the shimmer.
        binding.swipeRefresh.setOnRefreshListener { presenter.fetchData() }
        binding.storeSeeAllButton.setOnClickListener { bottomNav?.selectedItemId = R.id.stores }
        // The "Produtores" heading opens the whole list of agencies, as a "see more" click does.
        binding.agenciesDescription.setOnClickListener { onAgencyClicked(null, true) }
    }

    private fun onLocationFilterClicked() = LocationFilterFragment.show(childFragmentManager, locationFilterFragment)

    /**
     * Group events open the group detail screen and others open the single event screen, each by
     * the event id as a string.
     */
    override fun onEventSelected(event: Event) {
        if (!event.isGroup) {
            showEventDetail(event.id.toString())
        } else {
            showEventGroupDetail(event.id.toString())
        }
    }

    /**
     * Banners route exactly as list events do.
     */
    override fun onBannerSelected(event: Event) {
        if (!event.isGroup) {
            showEventDetail(event.id.toString())
        } else {
            showEventGroupDetail(event.id.toString())
        }
    }

    override fun showLoading() {
        // During pull-to-refresh the swipe spinner is the only loading indicator.
        if (!binding.swipeRefresh.isRefreshing) {
            startShimmer()
        }
    }

    override fun hideLoading() {
        stopShimmer()
        // Every end of a load, a failed one too, ends a pull-to-refresh.
        binding.swipeRefresh.setRefreshing(false)
    }

    /**
     * Shows or hides every section together, so a first load never shows a half-built screen.
     */
    private fun setVisibility(visibility: Int) {
        binding.recyclerBannerList.setVisibility(visibility)
        binding.recyclerEventListHome.setVisibility(visibility)
        binding.buttonMoreEvents.setVisibility(visibility)
        binding.agenciesDescription.setVisibility(visibility)
        binding.recyclerAgencyList.setVisibility(visibility)
        setStoreSectionVisibility(visibility)
    }

    override fun onAgencyClicked(agency: Agency?, seeMore: Boolean) {
        // seeMore takes precedence over agency; a null agency without seeMore does nothing.
        if (!seeMore) {
            agency?.let { showAgencyDetail(it) }
        } else {
            showAgencyList()
        }
    }

    private fun setStoreSectionVisibility(visibility: Int) {
    }

    /**
     * Empties the adapters in place before a refill, so each RecyclerView keeps its adapter,
     * decorations and snap helper.
     */
    private fun clearAdapters() {
        eventAdapter.clearItems()
        bannerAdapter.clearItems()
        agencyAdapter.clearItems()
        if (::storeAdapter.isInitialized) storeAdapter.clearItems()
    }

    override fun getViewBinding(): FragmentHomeBinding = FragmentHomeBinding.inflate(layoutInflater)

    /**
     * Delivered through the event bus, which BaseFragment registers because registerBus is
     * true.
     */
    @Subscribe
    fun onEvent(loadedData: HomeLoadedData) {
        hideLoading()

        // isLoaded() only checks the event, banner and agency adapters, so the store adapter is
        // not part of this test. On a refresh the existing adapters are emptied and refilled in
        // place. The init functions add item decorations and the snap helper only when the list has
        // none yet, so they are not added a second time.
        if (isLoaded()) {
            binding.swipeRefresh.setRefreshing(false)
            clearAdapters()

            loadedData.events?.let { eventAdapter.addItems(it) }
            loadedData.banners?.let { bannerAdapter.addItems(it) }
            loadedData.agencies?.let { agencyAdapter.addItems(it) }
            // Stores may arrive for the first time on a refresh, so their adapter is created then
            // if needed.
            loadedData.stores?.let { if (::storeAdapter.isInitialized) storeAdapter.addItems(it) else initStoreList(it) }
        } else {
            loadedData.events?.let { initEventList(it) }
            loadedData.banners?.let { initBannerList(it) }
            loadedData.agencies?.let { initAgencyList(it) }
            loadedData.stores?.let { initStoreList(it) }
            // The lists become visible only after the first build; a refresh never hid them.
            setVisibility(View.VISIBLE)
        }
    }

    @Subscribe
    fun onEvent(agencyResponse: AgencySpotlightResponse) {
        hideLoading()
        refreshAgencyAdapter(agencyResponse.agencyList)
    }
}
