/*
 * Shows the cart for one store, chosen by the storeId navigation argument, and passes each user
 * action to the injected presenter, which calls back through the StoreCartView methods to fill the
 * list, totals, tooltip and listeners. onViewCreated attaches the view to the presenter before it
 * asks for the cart. Cart and edit results arrive as EventBus events. A fetched cart goes to the
 * presenter, and a successful edit starts a new fetch, so quantity changes appear only after that
 * refetch.
 */
package com.jalneno.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.data.model.store.StoreCartItem
import com.data.model.store.server.EditCartResponse
import com.data.model.store.server.StoreCartResponse
import com.jalneno.R
import com.jalneno.databinding.FragmentStoreCartBinding
import com.jalneno.extensions.formatBRL
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.StoreCartPresenter
import com.jalneno.ui.activity.SignInActivity
import com.jalneno.ui.adapter.CartProductListAdapter
import com.jalneno.ui.custom.DiscountCouponRequestView
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.util.DialogUtils
import com.jalneno.view.StoreCartView
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class StoreCartFragment : BaseFragment<FragmentStoreCartBinding>(), StoreCartView,
    CartProductListAdapter.Listener {

    @Inject
    lateinit var presenter: StoreCartPresenter

    private val args by navArgs<StoreCartFragmentArgs>()
    /**
     * The fragment is the adapter's Listener, so row actions come back here as onItemAdded,
     * onItemRemoved, onItemCleared and showItemOptions.
     */
    private val cartItemsAdapter by lazy { CartProductListAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is attached before fetchCart, so the presenter has somewhere to send results
        // when the fetch finishes.
        presenter.takeView(this)
        presenter.fetchCart(args.storeId)
        initProductsRecycler()
    }

    private fun initProductsRecycler() = binding.productsRecycler.apply {
        addItemDecoration(VerticalSpaceItemDecoration(15))
        adapter = cartItemsAdapter
    }

    override fun submitProductsList(products: List<StoreCartItem>) {
        return cartItemsAdapter.submitList(products)
    }

    override fun setValues(cartResult: StoreCartResponse.Cart) {
        binding.taxesValue.text = requireContext().resources.getString(
            R.string.order_taxes_value,
            cartResult.totalTax?.formatBRL()
        )
        binding.productsValue.text = requireContext().resources.getString(
            R.string.cart_products_value,
            cartResult.totalProducts?.formatBRL()
        )
        binding.totalValue.text = requireContext().resources.getString(
            R.string.order_total_value,
            cartResult.totalAmount?.formatBRL()
        )

        // Elvis binds tighter than the comparison, so a null discount counts as 0.0; a discount of
        // 5.0 shows the row, while 0.0 or null leaves the row as it was.
        if (cartResult.totalDiscount ?: 0.0 > 0.0) {
            binding.discountValue.text = requireContext().resources.getString(
                R.string.order_discount_value,
                cartResult.totalDiscount?.formatBRL()
            )
            binding.discountValue.visible()
        }
    }

    /**
     * The balloon is built once and shown above the icon on each click; the lifecycle owner ties
     * it to the fragment's lifecycle.
     */
    override fun initMinimumTaxBalloon() {
        val minimumTaxTooltipBalloon = Balloon.Builder(requireContext()).apply {
            setArrowSize(10)
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setTextSize(14f)
            setArrowPosition(0.5f)
            setCornerRadius(4f)
            setAlpha(0.9f)
            setIsVisibleArrow(true)
            setTextGravity(4)
            setText(getString(R.string.minimum_tax_per_transaction))
            setTextColorResource(R.color.white)
            setPadding(10)
            setBackgroundColorResource(R.color.checkout_balloon_bg)
            setBalloonAnimation(BalloonAnimation.FADE)
            setLifecycleOwner(lifecycleOwner)
        }.build()
        binding.minimumTaxTooltip.apply {
            visible()
            setOnClickListener { minimumTaxTooltipBalloon.showAlignTop(binding.minimumTaxTooltip) }
        }
    }

    override fun startSignIn() = startActivity(SignInActivity.getActivityIntent(requireContext()))

    override fun showUserAddressView() {
        findNavController().safeNavigate(OrderReviewFragmentDirections.actionOrderReviewScreenToAddressScreen())
    }

    /**
     * One View visibility constant, such as View.GONE, is applied to the title, the product list
     * and the totals together.
     */
    override fun setVisibility(visibility: Int) {
        binding.pageTitle.visibility = visibility
        binding.productsRecycler.visibility = visibility
        binding.valuesContainer.visibility = visibility
    }

    override fun setListeners() {
        binding.insertCoupon.setOnClickListener { showCouponCodeRequest() }
        binding.floatingButton.setOnClickListener {
            val navOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopExitAnim(R.anim.anim_slide_out_right)
                .build()

            findNavController().navigate(
                Uri.parse("android-app://checkout" + "/address/${args.storeId}"),
                navOptions
            )
        }
    }

    private fun showCouponCodeRequest() {
        val view = DiscountCouponRequestView(requireContext())

        // The callback reads the code from the same view shown in the dialog and passes it to the
        // presenter with the current storeId.
        DialogUtils.showTicketCodeDialog(
            requireContext(),
            view
        ) { presenter.onCouponEntered(view.getCouponCode(), args.storeId) }
    }

    override fun onItemAdded(item: StoreCartItem) {
        // The new absolute quantity is sent, not a change: a quantity of 2 sends 3, and a null
        // quantity stays null through the safe call.
        presenter.updateItemQuantity(args.storeId, item.cartId, item.quantity?.plus(1))
    }

    override fun onItemRemoved(item: StoreCartItem) {
        // A quantity of 1 sends 0, the same value onItemCleared sends directly.
        presenter.updateItemQuantity(args.storeId, item.cartId, item.quantity?.minus(1))
    }

    override fun onItemCleared(item: StoreCartItem) {
        presenter.updateItemQuantity(args.storeId, item.cartId, 0)
    }

    override fun showItemOptions(item: StoreCartItem) {
        item.option?.let {
            ProductOptionsFragment.show(childFragmentManager, it)
        }
    }

    override fun getViewBinding() = FragmentStoreCartBinding.inflate(layoutInflater)

    @Subscribe
    fun onEvent(cartResponse: StoreCartResponse) {
        // If the cart is null, its products are null or the product list is empty, this screen
        // closes through navigateUp and the presenter gets nothing.
        if (cartResponse.cart?.products.isNullOrEmpty()) {
            findNavController().navigateUp()
            return
        }
        presenter.onCartFetched(cartResponse)
    }

    @Subscribe
    fun onEvent(response: EditCartResponse) {
        // After a successful edit the whole cart is fetched again and not changed locally. A
        // failed response shows a dialog only when it has a message.
        if (response.success == true) {
            presenter.fetchCart(args.storeId)
            return
        }
        response.message?.let { showErrorDialog(it) }
    }
}
