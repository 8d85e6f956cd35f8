/*
 * Shows a store's banner, logo and products limited to one category, with a bottom-bar button that
 * opens the category sheet. The nav args supply storeId, categoryId and categoryName.
 * onViewCreated attaches this view to StoreDetailPresenter and requests the filtered data, and the
 * StoreDetailView callbacks setStoreData and initProductList then fill the screen. The injected
 * StoreCategoriesFragment instance is reused each time the sheet opens: onResume fetches its
 * categories only until it reports loaded, and the button shows it on the child fragment manager.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.data.model.store.Store
import com.data.model.store.StoreLoadedData
import com.jalneno.R
import com.jalneno.databinding.FragmentStoreCategoryFilteredBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.StoreDetailPresenter
import com.jalneno.ui.adapter.ProductListAdapter
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.view.StoreDetailView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class StoreCategoryFilteredFragment :
    BaseFragment<FragmentStoreCategoryFilteredBinding>(),
    StoreDetailView, ProductListAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: StoreDetailPresenter

    @Inject
    lateinit var categoriesFragment: StoreCategoriesFragment

    private val args: StoreCategoryFilteredFragmentArgs by navArgs()

    /**
     * It's called after view is created for specific fragment, good place for
     * setting up views, presenter. Basically presenter initialisation is done
     * here
     *
     * @param view created view
     * @param savedInstanceState bundle for state saving
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button shows the category from the nav args and is marked selected so it appears
        // active.
        setCategoryName(args.categoryName)
        presenter.takeView(this)
        // takeView has to come before the request so the presenter has a view to call back into.
        presenter.getFilteredStoreData(args.storeId, args.categoryId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyBinding()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so an empty or missing category list is requested again on
        // return to the screen, while a loaded one is not.
        if (!categoriesFragment.isLoaded()) {
            categoriesFragment.fetchCategories(args.storeId)
        }
    }

    override fun setStoreData(storeDetail: Store) {
        // Both images show a placeholder while loading and use Glide's automatic disk caching; the
        // banner is center-cropped and the logo circle-cropped.
        Glide.with(binding.storeBanner.context)
            .load(storeDetail.banner)
            .placeholder(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.event_banner_placeholder
                )
            )
            .transition(withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .centerCrop()
            .into(binding.storeBanner)

        Glide.with(binding.agencyLogo.context)
            .load(storeDetail.logo)
            .placeholder(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.agency_logo_placeholder
                )
            )
            .transition(withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .circleCrop()
            .into(binding.agencyLogo)

        // The content containers become visible only after the store data has been bound.
        setVisible()
    }

    private fun setVisible() {
        binding.constraintTwo.visible()
        binding.imagesGroup.visible()
    }

    private fun setCategoryName(name: String) {
        binding.bottomBar.categoriesButton.text = name
        binding.bottomBar.categoriesButton.isSelected = true
    }

    override fun setListeners() {
        super.setListeners()
        binding.bottomBar.categoriesButton.setOnClickListener {
            binding.bottomBar.categoriesButton.isSelected = true
        }
        binding.bottomBar.categoriesButton.setOnClickListener {
            showCategoriesFragment()
        }

    }

    private fun showCategoriesFragment() {
        // The same injected instance is passed each time, so categories loaded earlier are shown
        // without another fetch.
        StoreCategoriesFragment.show(childFragmentManager, categoriesFragment)
    }

    override fun initProductList(productList: List<Store.Product>) {
        // An empty list shows the no-result state and leaves the recycler without an adapter.
        if (productList.isEmpty()) {
            onNoneFound()
            return
        }
        binding.productListRecycler.adapter =
            ProductListAdapter(productList.toMutableList(), this, false, args.storeId)
        binding.productListRecycler.addItemDecoration(VerticalSpaceItemDecoration(20))
    }

    @Subscribe
    fun onEvent(storeLoadedData: StoreLoadedData) {
        presenter.onStoreDataLoaded(storeLoadedData)
    }

    /**
     * A bare Store event carries no products, so after the header images are filled the no-result
     * message is shown.
     */
    @Subscribe
    fun onEvent(storeDetail: Store) {
        setStoreData(storeDetail)
        onNoneFound()
    }

    override fun onProductSelected(productId: Int, storeId: Int) {
        // Opens product detail with the tapped product and the store id passed back from the
        // adapter.
        findNavController().safeNavigate(
            StoreCategoryFilteredFragmentDirections.actionCategoryFilteredStoreScreenToProductDetailScreen(
                productId,
                storeId
            )
        )
    }

    private fun onNoneFound() {
        // This also reveals the content containers, so the message is visible even if setStoreData
        // has not run.
        hideLoading()
        binding.noResult.visible()
        setVisible()
    }

    /**
     * Containing fragments have to provide binding object for child to use.
     *
     * @return FragmentStoreCategoryFilteredBinding binding defined for the fragment
     */
    override fun getViewBinding(): FragmentStoreCategoryFilteredBinding {
        return FragmentStoreCategoryFilteredBinding.inflate(layoutInflater)
    }
}
