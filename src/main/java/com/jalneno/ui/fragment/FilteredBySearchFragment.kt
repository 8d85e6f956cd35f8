/*
 * Shows a searchable list of events. Typing clears the list, shows loading, and after a 400 ms
 * pause asks the presenter for page 1 of events matching the lowercased text. Scrolling near the
 * end asks for further pages. Results come back through the event bus to onEvent, which drops any
 * whose origin differs from the current lowercased text, then appends the rows or shows the
 * no-result view. Selecting a row opens the event detail or the group detail screen, depending on
 * isGroup.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.Event
import com.data.model.tickets.FilteredWrapperEvents
import com.jalneno.databinding.FragmentFilteredBySearchBinding
import com.jalneno.extensions.gone
import com.jalneno.extensions.hideKeyboard
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.showKeyboard
import com.jalneno.extensions.showLoading
import com.jalneno.extensions.visible
import com.jalneno.presenter.FilteredBySearchPresenter
import com.jalneno.ui.adapter.EventListAdapter
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.util.EndlessRecyclerViewScrollListener
import org.greenrobot.eventbus.Subscribe
import java.util.Locale
import javax.inject.Inject

class FilteredBySearchFragment : BaseFragment<FragmentFilteredBySearchBinding>(registerBus = true), EventListAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: FilteredBySearchPresenter

    /**
     * Lazy, so it is built on first use in onCreate, where the scroll listener and the recycler
     * view both take this same instance.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(context)
    }

    private lateinit var adapter: EventListAdapter
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    /**
     * Main-looper handler that holds at most one pending debounced search, because every keystroke
     * clears it before posting.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Copied from the navigation args in onCreate and reset after first use in onViewCreated, so
     * the keyboard opens once per fragment instance even if its view is created again.
     */
    private var showKeyboard: Boolean = false
    private var isLoading: Boolean = false

    private val args: FilteredBySearchFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.showKeyboard = args.showKeyboard
        // Built before initEventList runs because that method attaches it to the recycler view;
        // with the calls in the other order the lateinit field would be read unset.
        this.scrollListener = object : EndlessRecyclerViewScrollListener(20, layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                fetchFilteredEvents(null, page)
            }
        }
        initEventList()
        // First load asks for page 1 with no filter, before the user has typed anything.
        fetchFilteredEvents(null, 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus is requested every time the view is created; only the keyboard is limited to the
        // first time.
        binding.searchView.requestFocus()
        if (showKeyboard) {
            showKeyboard(binding.searchView)
            showKeyboard = false
        }
    }

    override fun getViewBinding(): FragmentFilteredBySearchBinding {
        return FragmentFilteredBySearchBinding.inflate(layoutInflater)
    }

    override fun setListeners() {
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Rows are cleared on the keystroke itself, not when the delayed search runs, so
                // the matching response is appended to an empty list.
                adapter.clearItems()
                binding.searchNoResult.gone()
                binding.root.showLoading()
                // Debounce typing: only the last change within 400 ms triggers a search
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(
                    object: Runnable {
                        override fun run() {
                            // The text is captured at keystroke time and lowercased with
                            // Locale.ROOT, matching the comparison in onEvent; typing "Rock"
                            // searches "rock", and only a response with origin "rock" is shown.
                            fetchFilteredEvents(s.toString().lowercase(Locale.ROOT), 1)
                        }
                    },
                    400
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The search key only hides the keyboard and consumes the action, because searching
        // already happens from the text watcher; other actions return false and keep their default
        // handling.
        binding.searchView.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                true
            } else {
                false
            }
        }
    }

    private fun initEventList() {
        adapter = EventListAdapter(
            ArrayList(),
            this
        )
        binding.recyclerEventList.layoutManager = layoutManager
        binding.recyclerEventList.adapter = adapter
        binding.recyclerEventList.addItemDecoration(VerticalSpaceItemDecoration(15))
        binding.recyclerEventList.addOnScrollListener(scrollListener)
    }

    private fun fetchFilteredEvents(filter: String?, page: Int) {
        presenter.fetchFilteredEvents(filter, page)
    }

    /**
     * Each response is appended, so a page from scrolling follows the earlier rows; a new search
     * has cleared the list as its text changed.
     */
    private fun addEventItems(eventList: List<Event>) {
        adapter.addItems(eventList)
    }

    override fun onEventSelected(event: Event) {
        // isGroup picks which detail screen opens; both are given the id as a string.
        if (!event.isGroup()) {
            showEventDetail(event)
        } else {
            showEventGroupDetail(event)
        }
    }

    private fun showEventDetail(event: Event) {
        // The keyboard is hidden before leaving so it does not stay open over the detail screen.
        hideKeyboard()
        val action = FilteredBySearchFragmentDirections.actionSearchFilteredToEventDetailScreen(event.id.toString())
        findNavController().safeNavigate(action)
    }

    private fun showEventGroupDetail(event: Event) {
        hideKeyboard()
        val action = FilteredBySearchFragmentDirections.actionSearchFilteredToEventGroupDetailScreen(event.id.toString())
        findNavController().safeNavigate(action)
    }

    /**
     * Called by the event bus with each posted result; delivery depends on the registerBus flag
     * passed to BaseFragment.
     */
    @Subscribe
    fun onEvent(filteredEventsWrapper: FilteredWrapperEvents) {
        // The answer to an earlier search (or to the first load) that comes after new text is
        // dropped: the list was cleared for the new text and waits for its own answer.
        if (filteredEventsWrapper.origin != binding.searchView.text.toString().lowercase(Locale.ROOT)) return
        // Loading is hidden on every response to the current text, including an empty one.
        hideLoading()
        // An empty page after earlier rows only ends the paging; the typing path cleared the rows
        // of an earlier search already.
        if (filteredEventsWrapper.eventList.isEmpty() && adapter.itemCount == 0) {
            // The no-result view appears only when the response is empty and nothing has been
            // added for the current text.
            binding.searchNoResult.visible()
        } else {
            addEventItems(filteredEventsWrapper.eventList)
        }
    }

}
