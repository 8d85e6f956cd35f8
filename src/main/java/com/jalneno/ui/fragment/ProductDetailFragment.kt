/*
 * Shows one store product: on view creation it attaches itself to the presenter and asks it to
 * fetch the product named by the navigation arguments. The fetched ProductDetail arrives as an
 * event-bus event, goes to the presenter, and is bound to the image pager, price, HTML description
 * and options list. The add and buy buttons share one add-to-cart path that checks required
 * options and a signed-in user. Buy also raises a flag, so the next AddToCartResponse event opens
 * the store cart. With no user, the sign-in activity is started, and a matching result replays the
 * add-to-cart.
 */
package com.jalneno.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.data.model.store.ProductDetail
import com.data.model.store.server.AddToCartResponse
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentProductDetailBinding
import com.jalneno.extensions.formatBRL
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.ProductDetailPresenter
import com.jalneno.ui.activity.SignInActivity
import com.jalneno.ui.adapter.ProductImageListAdapter
import com.jalneno.ui.adapter.ProductOptionListAdapter
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.util.HtmlImageGetter
import com.jalneno.view.ProductDetailView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class ProductDetailFragment : BaseFragment<FragmentProductDetailBinding>(), ProductDetailView {
    @Inject
    lateinit var presenter: ProductDetailPresenter

    private val args by navArgs<ProductDetailFragmentArgs>()
    /**
     * Set by the buy button before any checks, so it survives a sign-in round trip. It is cleared
     * when the next AddToCartResponse arrives, and it decides whether that response opens the
     * cart.
     */
    private var goToCart: Boolean = false
    /**
     * Stays null when the product has no options or an empty list. onAddToCart then skips the
     * required-option check and passes null selections.
     */
    private var optionsAdapter: ProductOptionListAdapter? = null

    /**
     * onActivityResult replays the add-to-cart only when both the request code and the result code
     * equal these values.
     */
    object SignInConstants {
        const val SIGN_REQUEST_CODE = 1
        const val SIGN_RESULT_CODE = 1
    }

    override fun getViewBinding() = FragmentProductDetailBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is attached before the fetch starts.
        presenter.takeView(this)

        fetchProduct(args.productId, args.storeId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyBinding()
    }

    private fun fetchProduct(productId: Int, storeId: Int) =
        presenter.fetchProductDetail(productId, storeId)

    @Subscribe
    fun onEvent(productDetail: ProductDetail) {
        // The presenter gets the product before it is bound to the views.
        presenter.onProductFetched(productDetail)
        setData(productDetail)
    }

    @Subscribe
    fun onEvent(addToCartResponse: AddToCartResponse) {
        // Loading ends on every add-to-cart response, whether the add or the buy button started
        // it.
        hideLoading()

        if (goToCart) {
            // Cleared before navigating, so a later response from the plain add button does not
            // also open the cart.
            goToCart = false

            val navAction =
                ProductDetailFragmentDirections.actionProductDetailScreenToStoreCartScreen(args.storeId)

            findNavController().safeNavigate(navAction)
        }
    }

    override fun setData(productDetail: ProductDetail) {
        // A null image list sets a null adapter, which leaves the pager empty.
        binding.productBannerPager.adapter = productDetail.images?.let {
            ProductImageListAdapter(it)
        }

        // A null price sets null text, so no price is shown.
        binding.productPrice.text = productDetail.price?.formatBRL()

        // The description is parsed as HTML in legacy mode. Image tags are loaded through
        // HtmlImageGetter with Glide and the lifecycle scope, and no tag handler is given. A null
        // description gives empty text.
        binding.productDescription.text =
            productDetail.description?.let { item ->
                HtmlCompat.fromHtml(
                    item,
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    HtmlImageGetter(
                        lifecycleScope,
                        resources,
                        Glide.with(binding.productDescription.context),
                        binding.productDescription
                    ),
                    null
                )
            }

        // The options list is built only for a non-null, non-empty list; otherwise optionsAdapter
        // keeps its value.
        productDetail.options?.let {
            if (it.isNotEmpty()) {
                initOptionsList(it)
            }
        }

        // The info groups are made visible only here, after the product is bound.
        setVisible()
    }

    private fun initOptionsList(productOptions: List<ProductDetail.Option>) {
        // A new adapter starts with no options selected.
        optionsAdapter = ProductOptionListAdapter(productOptions)

        binding.optionsRecycler.apply {
            adapter = optionsAdapter
            addItemDecoration(
                VerticalSpaceItemDecoration(10)
            )
        }
    }

    private fun setVisible() {
        binding.infoGroup.visible()
        binding.infoGroupTwo.visible()
    }

    override fun setListeners() {
        super.setListeners()

        // What to share is left to the presenter; shareProduct is the view side that sends it.
        binding.shareButton.setOnClickListener {
            presenter.onShareClicked()
        }

        binding.addCartButton.setOnClickListener { onAddToCart() }

        // Setting the flag first means that, after sign-in, the replayed onAddToCart still ends on
        // the cart screen.
        binding.buyButton.setOnClickListener {
            goToCart = true
            onAddToCart()
        }
    }

    override fun shareProduct(title: String, productUrl: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // Title and URL are joined directly, with nothing between them.
            putExtra(Intent.EXTRA_TEXT, title + productUrl)
            type = "text/plain"
        }

        startActivity(Intent.createChooser(shareIntent, "Compartilhar para:"))
    }

    private fun onAddToCart() {
        optionsAdapter?.let {
            // Only counts are compared, not which options are chosen. For example, with 2 required
            // and 1 selected, 1 < 2, so the error shows and nothing is sent.
            if (it.selectedOptions.size < it.requiredOptionsCount) {
                onError(getString(R.string.store_select_options_error))
                return
            }
        }

        // A null user means no one is signed in; the add-to-cart is deferred to the sign-in
        // result.
        val user = CustomApplication.application.user
        if (user != null) {
            // The selections are null when the product has no options list.
            presenter.addToCart(optionsAdapter?.selectedOptions, user.id)
        } else {
            startSignIn()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes only reach the superclass.
        when (requestCode) {
            SignInConstants.SIGN_REQUEST_CODE -> {
                // Only a result code of exactly 1 replays the action; any other result code drops
                // it.
                if (resultCode == SignInConstants.SIGN_RESULT_CODE) {

                    // Resolve pending operations.
                    onAddToCart()
                }
            }
        }
    }

    private fun startSignIn() =
        startActivityForResult(
            SignInActivity.getActivityIntent(requireContext()),
            SignInConstants.SIGN_REQUEST_CODE
        )
}
