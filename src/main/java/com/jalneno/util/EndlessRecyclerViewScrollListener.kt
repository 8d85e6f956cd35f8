package com.jalneno.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the last visible item comes within visibleThreshold items of the end
 * of the list. The caller loads page 1 itself, so the first onLoadMore asks for page 2.
 *
 * A request counts as pending until the list grows; a page that adds no items therefore stops the
 * paging until resetState(). A list that shrinks (cleared for a reload) starts again from page 1.
 * Works with LinearLayoutManager and its subclass GridLayoutManager.
 */
abstract class EndlessRecyclerViewScrollListener(
    private val visibleThreshold: Int,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    /**
     * The last page requested; it is incremented just before onLoadMore is called.
     */
    private var currentPage = STARTING_PAGE
    private var previousTotalItemCount = 0
    /**
     * Starts true: page 1 is pending until the first items appear.
     */
    private var loading = true

    /**
     * Called with the page to load, the number of items already in the list and the list itself.
     */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // The list shrank, so it was cleared: start counting pages again.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = STARTING_PAGE
            previousTotalItemCount = totalItemCount
            // An emptied list waits for page 1 to arrive. A list that shrank but is not empty can
            // request page 2 straight away.
            loading = totalItemCount == 0
        }

        // The list grew, so the pending page has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // With a threshold of 5 and 20 items, the next page is requested once the last visible
        // (zero-based) position reaches 16.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            loading = true
            // loading is already true, so further scrolls don't repeat the request until the list
            // grows.
            onLoadMore(currentPage, totalItemCount, recyclerView)
        }
    }

    /**
     * Forgets the pages loaded so far; call it before reloading page 1.
     */
    fun resetState() {
        currentPage = STARTING_PAGE
        previousTotalItemCount = 0
        loading = true
    }

    private companion object {
        const val STARTING_PAGE = 1
    }
}
