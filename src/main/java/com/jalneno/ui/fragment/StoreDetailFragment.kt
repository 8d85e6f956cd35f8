/*
 * Shows one store's detail screen: its banner and logo, its product list, and a bottom bar with
 * category and cart buttons. The store id and an optional product id come from the navigation
 * arguments. When the view is created, the fragment hands itself to the presenter and requests the
 * store data. The data then arrive as a StoreLoadedData event, which goes to the presenter, and
 * the view methods setStoreData and initProductList fill the screen. Each resume requests the
 * cart, whose StoreCartResponse event sets the cart badge; opening the cart needs a signed-in
 * user, otherwise sign-in runs first and the cart is retried.
 */
package com.jalneno.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.data.model.store.Store
import com.data.model.store.StoreLoadedData
import com.data.model.store.server.StoreCartResponse
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentStoreDetailBinding
import com.jalneno.extensions.isValid
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.StoreDetailPresenter
import com.jalneno.ui.activity.SignInActivity
import com.jalneno.ui.adapter.ProductListAdapter
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.view.StoreDetailView
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class StoreDetailFragment : BaseFragment<FragmentStoreDetailBinding>(), StoreDetailView, ProductListAdapter.OnItemClickListener {


    private val args: StoreDetailFragmentArgs by navArgs()
    /**
     * Read lazily, so the arguments Bundle is only touched on first use in onCreate or
     * onViewCreated.
     */
    private val productId: Int by lazy { args.productId }
    private val storeId: Int by lazy { args.storeId }


    @Inject
    lateinit var categoriesFragment: StoreCategoriesFragment

    @Inject
    lateinit var presenter: StoreDetailPresenter


    override fun getViewBinding() = FragmentStoreDetailBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A product passed in the arguments opens its detail screen right away
        if (productId.isValid()) {
            onProductSelected(productId, storeId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets this view before the data request below is made.
        presenter.takeView(this)

        // Store data are requested only while the product list has no adapter, and initProductList
        // is what sets one. So a later onViewCreated on a binding that already holds the list
        // skips the request.
        if (!isLoaded())
            presenter.getStoreData(storeId)

    }

    override fun onDestroy() {
        super.onDestroy()
        destroyBinding()
    }

    override fun hideLoading() {
        // Scrolls back to the top before the loading indicator is hidden, so the loaded content is
        // shown from its start.
        binding.nestedScrollView.scrollTo(0, 0)
        super.hideLoading()
    }

    override fun onResume() {
        super.onResume()

        // The injected categories fragment is the same instance on every resume, so its categories
        // are fetched only until it reports itself loaded.
        if (!categoriesFragment.isLoaded())
            categoriesFragment.fetchCategories(storeId)

        // Requested on every resume, so changes made on the cart or product screens reach the
        // badge through the StoreCartResponse event.
        presenter.getCart()
    }

    private fun isLoaded(): Boolean {
        return binding.productListRecycler.adapter != null
    }

    override fun setStoreData(storeDetail: Store) {


        // The banner fills its view with centerCrop and shows the banner placeholder until the
        // image cross-fades in.
        Glide.with(binding.storeBanner.context)
            .load(storeDetail.banner)
            .placeholder(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.event_banner_placeholder
                )
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .centerCrop()
            .into(binding.storeBanner)


        // The logo uses circleCrop and its own placeholder.
        Glide.with(binding.agencyLogo.context)
            .load(storeDetail.logo)
            .placeholder(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.agency_logo_placeholder
                )
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .circleCrop()
            .into(binding.agencyLogo)


        // The image containers are made visible only once store data have been bound.
        setVisible()

    }

    private fun setVisible() {
        binding.constraintTwo.visible()

        binding.imagesGroup.visible()
    }


    override fun setListeners() {
        super.setListeners()


        binding.bottomBar.categoriesButton.setOnClickListener {
            binding.bottomBar.categoriesButton.isSelected = true
        }

        binding.bottomBar.categoriesButton.setOnClickListener { showCategoriesFragment() }

        binding.bottomBar.cartButton.setOnClickListener { onCartButtonClicked() }

    }

    private fun showCartFragment() {
        // The cart screen receives this storeId.
        val action = StoreDetailFragmentDirections.actionStoreDetailScreenToStoreCartScreen(storeId)
        findNavController().safeNavigate(action)
    }


    private fun onCartButtonClicked() {


        // A non-null user counts as signed in; the early return keeps sign-in from also starting.
        if (CustomApplication.application.user != null) {
            showCartFragment()
            return
        }

        startSignIn()
    }

    private fun startSignIn() {
        // The request code is the one onActivityResult checks before retrying the cart.
        startActivityForResult(SignInActivity.getActivityIntent(requireContext()), SignInActivity.SIGN_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request and result codes must match the sign-in call and the sign-in result; the
        // retry re-checks the user, so a failed sign-in never opens the cart.
        if (requestCode == SignInActivity.SIGN_REQUEST_CODE && resultCode == SignInActivity.SIGN_RESULT_CODE)
            onCartButtonClicked()
    }


    private fun showCategoriesFragment() {

        StoreCategoriesFragment.show(childFragmentManager, categoriesFragment)

    }


    override fun initProductList(productList: List<Store.Product>) {
        // The list is copied into a mutable list, so the adapter holds its own list rather than
        // the presenter's.
        binding.productListRecycler.adapter =
            ProductListAdapter(productList.toMutableList(), this, false, storeId)
        // Adds 20 of vertical space between product rows.
        binding.productListRecycler.addItemDecoration(VerticalSpaceItemDecoration(20))
    }


    /**
     * Called both for product clicks from the adapter and from onCreate when a product id arrives
     * in the arguments; both pass the current store id on.
     */
    override fun onProductSelected(productId: Int, storeId: Int) {
        val action =
            StoreDetailFragmentDirections.actionStoreDetailScreenToProductDetailScreen(
                productId,
                storeId
            )
        findNavController().safeNavigate(action)
    }

    private fun updateCartQuantity(quantity: Int) {
        // The badge is shown even for 0, so an emptied cart displays "0" rather than hiding.
        binding.bottomBar.cartQuantity.text = quantity.toString()
        binding.bottomBar.cartQuantity.visible()
    }


    @Subscribe
    fun onEvent(storeLoadedData: StoreLoadedData) {
        // The presenter decides how the loaded store is split into the view calls.
        presenter.onStoreDataLoaded(storeLoadedData)
    }

    @Subscribe
    fun onEvent(storeCartResponse: StoreCartResponse) {
        // A cart with products and totalItems 5 shows "5". A null or empty cart shows "0". If
        // products exist but totalItems is null, the badge keeps its old value.
        if (storeCartResponse.cart?.products?.isNotEmpty() == true) {
            storeCartResponse.cart?.totalItems?.let {
                updateCartQuantity(it)
            }
            return
        }
        updateCartQuantity(0)
    }
}
