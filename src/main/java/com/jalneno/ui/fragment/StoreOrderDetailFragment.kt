/*
 * Shows one store order, found by the storeId and orderId taken from the navigation arguments. On
 * view creation it attaches itself to the presenter and asks for that order's data. An EventBus
 * subscriber receives the StoreGetOrderResponse and passes a non-null storeOrder to the
 * presenter's onOrderLoaded. The overridden StoreOrderDetailView methods fill in the title,
 * product list, shipping, payment, status and QR code, and reveal the details container.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.data.model.store.server.StoreGetOrderResponse
import com.jalneno.R
import com.jalneno.databinding.FragmentStoreOrderDetailBinding
import com.jalneno.extensions.gone
import com.jalneno.extensions.renderBase64
import com.jalneno.extensions.visible
import com.jalneno.presenter.StoreOrderDetailPresenter
import com.jalneno.ui.adapter.StoreOrderProductListAdapter
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.view.StoreOrderDetailView
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class StoreOrderDetailFragment :
    BaseFragment<FragmentStoreOrderDetailBinding>(),
    StoreOrderDetailView {
    @Inject
    lateinit var presenter: StoreOrderDetailPresenter

    private val args: StoreOrderDetailFragmentArgs by navArgs()
    /**
     * Read lazily, so the navigation arguments are first touched when onViewCreated uses them.
     */
    private val orderId: Int by lazy { args.orderId }
    private val storeId: Int by lazy { args.storeId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is attached as the presenter's view before the load request is made.
        presenter.takeView(this)
        presenter.getOrderData(storeId, orderId)
    }

    override fun initProductList(productList: List<StoreGetOrderResponse.StoreOrder.Product>) {
        (binding.productListRecycler.apply {
            // The adapter gets the whole product list at once, together with the hosting activity.
            adapter = StoreOrderProductListAdapter(productList, requireActivity())
        })
        // Each call adds one more decoration, with 20 passed as the vertical spacing.
        binding.productListRecycler.addItemDecoration(VerticalSpaceItemDecoration(20))
    }

    override fun setStoreData(orderData: StoreGetOrderResponse.StoreOrder) {
        // Formats the order_number string resource with the order's id.
        binding.pageTitle.text = getString(R.string.order_number, orderData.orderId)
    }

    override fun setupShippingDetails(orderData: StoreGetOrderResponse.StoreOrder) {
        with(binding) {
            // The shipping code selects the title, description and logo; a code matching none of
            // these four leaves those views as they are.
            when (orderData.shippingCode) {
                "pickup.pickup" -> {
                    val address =
                        "${orderData.configPickupAddress}\n\n${orderData.configPickupOfficeHours}"

                    shippingTitle.text = getString(R.string.store_pick_up)
                    // If both pickup fields are empty strings, address is just "\n\n". That counts
                    // as blank, so the regular shipping address is shown instead.
                    shippingDescription.text = address.ifBlank { orderData.shippingAddress }
                    shippingLogo.setImageResource(R.drawable.ic_pick_up)
                }

                "flat.flat" -> {
                    shippingTitle.text = getString(R.string.loggi)
                    shippingDescription.text = orderData.shippingAddress
                    shippingLogo.setImageResource(R.drawable.ic_loggi)
                }

                "correios.04014" -> {
                    shippingTitle.text = getString(R.string.sedex)
                    shippingDescription.text = orderData.shippingAddress
                    shippingLogo.setImageResource(R.drawable.ic_correios)
                }

                "correios.04510" -> {
                    shippingTitle.text = getString(R.string.pac)
                    shippingDescription.text = orderData.shippingAddress
                    shippingLogo.setImageResource(R.drawable.ic_correios)
                }
            }
        }
    }

    override fun setupPaymentDetails(paymentCode: String) {
        with(binding) {
            // A payment code not listed here leaves the logo and name unchanged.
            when (paymentCode) {
                "ingresse_bank_slip" -> {
                    paymentMethodLogo.setImageResource(R.drawable.ic_barcode_billet_white)
                    paymentMethodName.text = getString(R.string.billet)
                }

                "ingresse_pix" -> {
                    paymentMethodLogo.setImageResource(R.drawable.ic_pix_white)
                    paymentMethodName.text = getString(R.string.pix)
                }

                "ingresse_credit_card" -> {
                    paymentMethodLogo.setImageResource(R.drawable.ic_white_credit_card)
                    paymentMethodName.text = getString(R.string.credit_card)
                }
            }
        }
    }

    override fun setupStatus(orderStatusId: Int) {
        // Only the label for the matched status id turns green, in both text and icon tint; other
        // labels are not changed here. An id not listed changes nothing.
        when (orderStatusId) {
            1 -> {
                (binding.statusOrderReceived).apply {
                    setTextColor(requireContext().getColor(R.color.greenSuccess))
                    // The icon tint uses the same greenSuccess color as the text, but it reads the
                    // context in a nullable way.
                    compoundDrawableTintList =
                        this@StoreOrderDetailFragment.context?.getColorStateList(R.color.greenSuccess)
                }
            }

            15 -> {
                (binding.statusPaymentApproved).apply {
                    setTextColor(requireContext().getColor(R.color.greenSuccess))
                    compoundDrawableTintList =
                        this@StoreOrderDetailFragment.context?.getColorStateList(R.color.greenSuccess)
                }
            }

            7 -> {
                // A cancelled order (id 7) shows the cancelled label and hides the whole status
                // group, instead of highlighting a step.
                binding.statusOrderCancelled.visible()
                binding.statusGroup.gone()
            }

            5 -> {
                (binding.statusShipped).apply {
                    setTextColor(requireContext().getColor(R.color.greenSuccess))
                    compoundDrawableTintList =
                        this@StoreOrderDetailFragment.context?.getColorStateList(R.color.greenSuccess)
                }
            }

            18 -> {
                (binding.statusSent).apply {
                    setTextColor(requireContext().getColor(R.color.greenSuccess))
                    compoundDrawableTintList =
                        this@StoreOrderDetailFragment.context?.getColorStateList(R.color.greenSuccess)
                }
            }
        }
    }

    override fun setupQrCode(qrCode: String) {
        // The qrCode string is turned into a bitmap by the renderBase64 extension, using the
        // fragment's context.
        binding.orderQrCode.setImageBitmap(qrCode.renderBase64(requireContext()))
    }

    override fun setVisible() {
        binding.ordersDetailsContainer.visible()
    }


    override fun getViewBinding(): FragmentStoreOrderDetailBinding {
        // Inflates the binding from the fragment's layoutInflater, without a parent view.
        return FragmentStoreOrderDetailBinding.inflate(layoutInflater)
    }

    /**
     * EventBus calls this for each posted StoreGetOrderResponse while the fragment is registered.
     * A response whose storeOrder is null is dropped without reaching the presenter.
     */
    @Subscribe
    fun onEvent(storeGetOrderResponse: StoreGetOrderResponse) {
        storeGetOrderResponse.storeOrder?.let {
            presenter.onOrderLoaded(it)
        }
    }
}
