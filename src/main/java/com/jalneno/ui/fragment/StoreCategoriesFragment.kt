/*
 * Shows a store's categories in a bottom sheet and sends a chosen category to the
 * category-filtered screen. fetchCategories registers the fragment on the default EventBus and
 * asks the presenter to load. The StoreCategoriesResponse then arrives on the main thread and is
 * kept in categories, which onViewCreated and onEvent both read to choose between the list and the
 * empty layout. Registration lasts until onDestroy, so a response can land before the sheet's view
 * exists and is then shown on the next onViewCreated. The companion show replaces any sheet
 * already tagged in the given manager.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.findNavController
import com.data.model.store.StoreCategory
import com.data.model.store.server.StoreCategoriesResponse
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jalneno.CustomApplication
import com.jalneno.databinding.FragmentStoreCategoriesBinding
import com.jalneno.extensions.invisible
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.StoreCategoriesPresenter
import com.jalneno.ui.adapter.StoreCategoryListAdapter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bottom sheet listing a store's categories. Categories arrive through an EventBus event after
 * fetchCategories; the list is populated when the view is created or when the event lands later.
 */
class StoreCategoriesFragment : BaseBottomSheetFragment<FragmentStoreCategoriesBinding>(true),
    StoreCategoryListAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: StoreCategoriesPresenter
    /**
     * Stays null until the first response arrives; isLoaded and onViewCreated treat null and empty
     * the same way.
     */
    private var categories: List<StoreCategory>? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Categories received before the view was inflated are shown at once; otherwise the empty
        // layout appears, and a later onEvent swaps it for the list.
        if (!this.categories.isNullOrEmpty()) {
            initLocationList(StoreCategoryListAdapter(categories!!, this))
        } else {
            setNoCategoriesLayout()
        }
    }

    override fun onCategorySelected(category: StoreCategory) {
        presenter.let {
            // Nothing happens unless the presenter's storeId, the categoryId after toInt, and the
            // name are all non-null.
            it.storeId?.let { storeId ->
                category.categoryId?.toInt()?.let { id ->
                    category.name?.let { name ->
                        val fromStoreDetail =
                            StoreDetailFragmentDirections.actionStoreDetailScreenToCategoryFilteredStoreScreen(
                                storeId, id, name,
                            )
                        val fromProductDetail =
                            ProductDetailFragmentDirections.actionProductDetailScreenToCategoryFilteredStoreScreen(
                                storeId, id, name,
                            )
                        val fromCategoryFiltered =
                            StoreCategoryFilteredFragmentDirections.actionCategoryFilteredStoreScreenToCategoryFilteredStoreScreen(
                                storeId, id, name,
                            )
                        // Each of the three actions is tried in turn, and || stops at the first
                        // safeNavigate call that returns true; the sheet is dismissed only when
                        // one of them did.
                        if (findNavController().safeNavigate(fromStoreDetail) ||
                            findNavController().safeNavigate(fromProductDetail) ||
                            findNavController().safeNavigate(fromCategoryFiltered)
                        ) {
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    private fun initLocationList(categoriesAdapter: StoreCategoryListAdapter) {
        binding.categoriesList.adapter = categoriesAdapter
    }

    fun fetchCategories(storeId: Int) {
        // The check stops a repeated fetchCategories from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        presenter.fetchCategories(storeId)
    }

    /**
     * StoreCategoryFilteredFragment.onResume uses this to skip another fetch once a non-empty list
     * is held.
     */
    fun isLoaded() = !categories.isNullOrEmpty()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(storeCategoriesResponse: StoreCategoriesResponse) {
        // A response arriving after the view exists is stored and shown right away.
        this.categories = storeCategoriesResponse.categories
        val loaded = this.categories
        // The view check keeps binding untouched while no view exists; categories is still
        // updated, so the next onViewCreated shows it. A null or empty response leaves the current
        // layout as it is.
        if (view != null && !loaded.isNullOrEmpty()) {
            binding.title.visible()
            binding.categoriesList.visible()
            binding.noCategoriesImage.invisible()
            binding.noCategoriesTitle.invisible()
            binding.noCategoriesDescription.invisible()
            initLocationList(StoreCategoryListAdapter(loaded, this))
        }
    }

    override fun onDestroy() {
        // Because unregistering happens only here, responses keep arriving between openings of the
        // sheet for as long as the instance lives.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun getViewBinding(): FragmentStoreCategoriesBinding {
        return FragmentStoreCategoriesBinding.inflate(layoutInflater)
    }

    private fun setNoCategoriesLayout() {
        hideLoading()
        binding.title.invisible()
        binding.categoriesList.invisible()
        binding.noCategoriesImage.visible()
        binding.noCategoriesTitle.visible()
        binding.noCategoriesDescription.visible()
    }

    companion object {
        fun show(manager: FragmentManager, fragment: StoreCategoriesFragment?) {
            try {
                // Flushing pending transactions first lets findFragmentByTag see a sheet that was
                // added but not yet executed.
                manager.executePendingTransactions()
                val transaction: FragmentTransaction = manager.beginTransaction()
                val prev: Fragment? =
                    manager.findFragmentByTag("StoreCategoriesFragment")
                // Removing the old sheet in the same transaction that shows the new one leaves
                // only one sheet with this tag.
                if (prev != null) {
                    transaction.remove(prev)
                }
                transaction.addToBackStack(null)
                manager.executePendingTransactions()
                // DialogFragment.show adds the sheet and commits the transaction; with a null
                // fragment the transaction is never committed.
                fragment?.show(transaction, "StoreCategoriesFragment")
            } catch (ex: Exception) {
                // Any exception is reported to Crashlytics and logged, so it does not reach the
                // caller.
                Firebase.crashlytics.recordException(ex)
                CustomApplication.logger.e(ex.message ?: "Exception", ex)
            }
        }
    }
}
