/*
 * Lists the shipping options for the current checkout and moves on to the payment screen once one
 * is chosen. onCreate attaches the fragment to the presenter and then requests options for the
 * store and address held in the checkout view model. The server response arrives through the
 * EventBus subscriber and is passed to the presenter. initShippingRecycler is the view callback
 * that builds the adapter and makes the list visible. Choosing an option saves it in the shared
 * view model before navigating.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.data.model.store.ShippingOption
import com.data.model.store.server.ShippingMethodsResponse
import com.jalneno.R
import com.jalneno.databinding.FragmentShippingMethodsBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.ShippingMethodsPresenter
import com.jalneno.ui.adapter.ShippingOptionListAdapter
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.view.ShippingMethodsView
import com.jalneno.viewmodel.CheckoutViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class ShippingMethodsFragment : BaseFragment<FragmentShippingMethodsBinding>(), ShippingMethodsView, ShippingOptionListAdapter.Listener {

    @Inject
    lateinit var presenter: ShippingMethodsPresenter

    private lateinit var adapter: ShippingOptionListAdapter

    /**
     * This view model is scoped to the checkout navigation graph, so the same instance, with its
     * store, address and saved shipping choice, is shared by the screens inside that graph.
     */
    private val model by navGraphViewModels<CheckoutViewModel>(R.id.checkout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.takeView(this)
        fetchShippingOptions()
    }

    override fun getViewBinding(): FragmentShippingMethodsBinding = FragmentShippingMethodsBinding.inflate(layoutInflater)

    override fun initShippingRecycler(shippingList: List<ShippingOption>) {
        adapter = ShippingOptionListAdapter(shippingList, this)
        binding.shippingRecycler.addItemDecoration(VerticalSpaceItemDecoration(15))
        binding.shippingRecycler.adapter = adapter
        setVisible()
    }

    private fun setVisible() {
        binding.shippingRecycler.visible()
    }

    private fun fetchShippingOptions() {
        presenter.fetchShippingOptions(model.storeId, model.addressId.value)
    }

    override fun onShippingSelected(shippingOption: ShippingOption) {
        model.saveShippingOption(shippingOption)
        val navigationDirections = ShippingMethodsFragmentDirections.actionShippingMethodsScreenToPaymentMethodsScreen()
        findNavController().safeNavigate(navigationDirections)
    }

    @Subscribe
    fun onEvent(shippingMethodsResponse: ShippingMethodsResponse) {
        presenter.onShippingFetched(shippingMethodsResponse.shippingList)
    }
}
