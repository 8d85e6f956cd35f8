/*
 * Shows a paged, swipe-refreshable list of stores backed by an injected StoresPresenter, which
 * this fragment serves as its StoresView. onCreate builds the endless scroll listener and
 * registers the view with the presenter. onResume builds the list only while the adapter is
 * missing or empty, then requests page 1. Later pages are requested by scrolling, and a swipe
 * resets paging and requests page 1 again. Results come back through addStoreItems, or through the
 * EventBus subscriber, which hands them to the presenter. Item clicks navigate to the store detail
 * screen.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.data.model.store.Store
import com.jalneno.databinding.FragmentStoresBinding
import com.jalneno.extensions.invisible
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.StoresPresenter
import com.jalneno.ui.adapter.ProductListAdapter
import com.jalneno.ui.adapter.StoreListAdapter
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.util.EndlessRecyclerViewScrollListener
import com.jalneno.view.StoresView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class StoresFragment :
  BaseFragment<FragmentStoresBinding>(showBottomNav = true), StoresView,
  ProductListAdapter.OnItemClickListener, StoreListAdapter.OnItemClickListener {

  private lateinit var adapter: StoreListAdapter
  /**
   * True from the moment a swipe starts until hideSwipeRefresh runs. The presenter reads it
   * through getIsRefreshing.
   */
  private var refreshing: Boolean = false
  @Inject
  lateinit var presenter: StoresPresenter
  private lateinit var scrollListener: EndlessRecyclerViewScrollListener
  /**
   * Lazy, so the same manager is both attached to the RecyclerView and given to the scroll
   * listener.
   */
  private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Created once per fragment instance, so its paging state outlives view re-creation and is
    // cleared only by resetState on swipe.
    scrollListener = object : EndlessRecyclerViewScrollListener(20, layoutManager) {
      override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        presenter.getStoreList(page)
      }
    }
    presenter.takeView(this)
  }

  override fun onResume() {
    super.onResume()

    // Runs on every resume until items exist. If page 1 comes back empty, each later resume builds
    // a new adapter and fetches page 1 again.
    if (!isLoaded()) {
      initStoreList()
    }
  }

  private fun fetchStores(page: Int) {
    showLoading()
    presenter.getStoreList(page)
  }

  private fun isLoaded(): Boolean {
    // Guards against an UninitializedPropertyAccessException before the first initStoreList call.
    if (::adapter.isInitialized) {
      return adapter.itemCount != 0
    }

    return false
  }

  private fun initStoreList() {
    adapter = StoreListAdapter(arrayListOf(), this, this)
    binding.storeListRecycler.adapter = adapter
    binding.storeListRecycler.layoutManager = layoutManager
    // Removing first keeps the listener from being added twice when initStoreList runs again for
    // the same RecyclerView.
    binding.storeListRecycler.removeOnScrollListener(scrollListener)
    binding.storeListRecycler.addOnScrollListener(scrollListener)
    // Stops a second spacing decoration from stacking up on repeated initialisation.
    if (binding.storeListRecycler.itemDecorationCount == 0) {
      binding.storeListRecycler.addItemDecoration(VerticalSpaceItemDecoration(20))
    }
    fetchStores(1)
    binding.swipeStoreList.setOnRefreshListener {
      refreshing = true
      // Resets the paging count so that scrolling after the refresh asks for page 2 again rather
      // than continuing from the old page.
      scrollListener.resetState()
      presenter.getStoreList(1)
    }
  }

  override fun clearList() {
    binding.storeListRecycler.invisible()
    adapter.clearItems()
  }

  override fun hideSwipeRefresh() {
    binding.swipeStoreList.isRefreshing = false
    refreshing = false
  }

  override fun addStoreItems(storeList: List<Store>) {
    hideLoading()
    adapter.addItems(storeList)
    binding.storeListRecycler.visible()
  }

  override fun getIsRefreshing(): Boolean {
    return refreshing
  }

  fun onStoresReselected() {
    binding.storeListRecycler.smoothScrollToPosition(0)
  }

  /**
   * Passes storeId first and then productId to the generated direction.
   */
  override fun onProductSelected(productId: Int, storeId: Int) {
    val directions = StoresFragmentDirections.actionStoresScreenToStoreDetailScreen(storeId, productId)
    findNavController().safeNavigate(directions)
  }

  override fun onStoreSelected(store: Store) {
    // Stores with a null storeId are ignored, so the click does nothing for them.
    store.storeId?.let {
      val directions = StoresFragmentDirections.actionStoresScreenToStoreDetailScreen(it)
      findNavController().safeNavigate(directions)
    }
  }

  private fun goToStoreDetail(storeId: Int) {
    val directions = StoresFragmentDirections.actionStoresScreenPopToStoreDetailScreen(storeId)
    findNavController().safeNavigate(directions)
  }

  override fun getViewBinding(): FragmentStoresBinding {
    return FragmentStoresBinding.inflate(layoutInflater)
  }

  /**
   * Any List<Store> posted on the EventBus is routed to the presenter instead of going straight
   * into the adapter.
   */
  @Subscribe
  fun onEvent(storeList: List<Store>) {
    presenter.onItemsLoaded(storeList)
  }
}
