/*
 * Shows the signed-in user's store orders, or a login prompt when nobody is signed in. onCreate
 * and onResume decide which layout to show by checking the application's current user. fetchOrders
 * records that user and asks the presenter for the orders. The result comes back through the
 * EventBus handler onEvent, which builds the list or shows the empty layout. Signing in is started
 * with startActivityForResult, and the orders themselves are loaded on the next resume.
 */
package com.jalneno.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.data.model.store.server.StoreOrderListResponse
import com.data.model.tickets.User
import com.jalneno.CustomApplication
import com.jalneno.databinding.FragmentProductOrdersBinding
import com.jalneno.extensions.invisible
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.ProductOrdersPresenter
import com.jalneno.ui.activity.SignInActivity
import com.jalneno.ui.adapter.ProductOrderListAdapter
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class ProductOrdersFragment : BaseFragment<FragmentProductOrdersBinding>(false, true),
    ProductOrderListAdapter.OnItemClickListener {

    override fun getViewBinding(): FragmentProductOrdersBinding {
        return FragmentProductOrdersBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var presenter: ProductOrdersPresenter

    /**
     * Holds the user whose orders were last requested; it stays null until fetchOrders runs with a
     * signed-in user.
     */
    private var user: User? = null

    private var orderListAdapter: ProductOrderListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (CustomApplication.getApplication().user != null) {
            fetchOrders()
        } else {
            setLoginNeededLayout()
        }
    }

    override fun onResume() {
        super.onResume()
        // A fetch in onCreate has recorded the user already, so onResume refetches only for another
        // user.
        if (userHasChanged()) {
            restoreDefaultLayout()
            clearAdapters()
            if (CustomApplication.getApplication().user != null) {
                fetchOrders()
            } else {
                setLoginNeededLayout()
            }
        }
    }

    /**
     * Does nothing if no list has been built yet.
     */
    private fun clearAdapters() {
        orderListAdapter?.clearItems()
    }

    private fun setLoginNeededLayout() {
        hideLoading()
        binding.apply {
            loginNeededButton.visible()
            loginNeededImage.visible()
            loginNeededText.visible()
        }
    }

    private fun setNoProductsLayout() {
        hideLoading()
        binding.apply {
            noProductsImage.visible()
            noProductsTitle.visible()
            noProductsDescription.visible()
        }
    }

    override fun setListeners() {
        binding.loginNeededButton.setOnClickListener {
            // The request code comes from OrdersFragment's constants, so that fragment's sign-in
            // flow and this one share the same code.
            startActivityForResult(SignInActivity.getActivityIntent(requireContext()), OrdersFragment.OrdersConstants.SIGN_REQUEST_CODE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the sign-in's result code with a signed-in user hides the login prompt; orders are fetched
        // later, when onResume sees the changed user.
        if (resultCode == OrdersFragment.OrdersConstants.SIGN_RESULT_CODE && CustomApplication.getApplication().user != null) {
            restoreDefaultLayout()
        }
    }

    private fun restoreDefaultLayout() {
        binding.apply {
            noProductsImage.invisible()
            noProductsTitle.invisible()
            noProductsDescription.invisible()
            loginNeededButton.invisible()
            loginNeededImage.invisible()
            loginNeededText.invisible()
        }
    }

    /**
     * A null recorded user counts as changed. For example, after onCreate showed the login prompt,
     * each resume rechecks the application user. The comparison uses User's equals.
     */
    private fun userHasChanged(): Boolean {
        return user?.let {
            it != CustomApplication.getApplication().user
        } ?: true
    }

    private fun fetchOrders() {
        showLoading()
        // The recorded user changes only when a request is actually made, so userHasChanged
        // compares against the last user whose orders were fetched.
        CustomApplication.getApplication().user?.let { user ->
            this.user = user
            presenter.fetchOrders()
        }
    }

    private fun initOrderList(orders: List<StoreOrderListResponse.Product>) {
        // Each response replaces the adapter with a new one, built from a mutable copy of the
        // orders.
        orderListAdapter = ProductOrderListAdapter(orders.toMutableList(), this@ProductOrdersFragment)
        binding.apply {
            orderListRecycler.adapter = orderListAdapter
            // Pull-to-refresh is attached only once a non-empty list has arrived. It reruns
            // fetchOrders, which keeps the swipe spinner instead of the full loading view.
            refreshOrderList.setOnRefreshListener(this@ProductOrdersFragment::fetchOrders)
        }
    }

    override fun onOrderSelected(product: StoreOrderListResponse.Product) {
        // A click navigates only when both the store id and the order id are present; otherwise it
        // is ignored.
        product.order?.storeInfo?.storeId?.let { storeId ->
            product.orderId?.let { orderId ->
                val action = OrdersFragmentDirections.actionOrdersScreenToProductOrderDetail(
                    storeId,
                    orderId
                )
                findNavController().safeNavigate(action)
            }
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        // This also stops the swipe spinner, so a finished refresh clears both indicators.
        binding.refreshOrderList.isRefreshing = false
    }

    override fun showLoading() {
        // During a swipe refresh, the base loading view is skipped to avoid showing two
        // indicators.
        if (binding.refreshOrderList.isRefreshing) return
        super.showLoading()
    }

    @Subscribe
    fun onEvent(productOrderListResponse: StoreOrderListResponse) {
        hideLoading()
        val orders = productOrderListResponse.products
        // A null or empty products list leads to the empty layout rather than an empty recycler.
        if (!orders.isNullOrEmpty()) {
            initOrderList(orders)
        } else {
            setNoProductsLayout()
        }
    }
}
