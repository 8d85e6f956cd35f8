/*
 * Shows the payment confirmation screen for either a store order or an event ticket order. Data
 * comes from navigation arguments and from the CheckoutViewModel shared across the checkout graph,
 * and model.isStore picks the branch used by each fill step. onCreate fills the payment and order
 * sections and installs the back handler, then onViewCreated shows a banner dialog. Back presses
 * and taps on the order details both end in MainActivity.onPurchaseConcluded.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.data.model.store.server.StoreGetOrderResponse
import com.jalneno.R
import com.jalneno.databinding.FragmentPaymentSuccessBinding
import com.jalneno.extensions.formatBRL
import com.jalneno.extensions.visible
import com.jalneno.ui.activity.MainActivity
import com.jalneno.ui.adapter.PurchasedProductsListAdapter
import com.jalneno.ui.adapter.PurchasedTicketsListAdapter
import com.jalneno.ui.dialog.TenerityBannerDialog
import com.jalneno.util.PaymentsUtil
import com.jalneno.viewmodel.CheckoutViewModel

class PaymentSuccessFragment : BaseFragment<FragmentPaymentSuccessBinding>() {

    private val args: PaymentSuccessFragmentArgs by navArgs()
    /**
     * Scoped to the checkout navigation graph, so it still holds the state set by earlier checkout
     * screens.
     */
    private val model: CheckoutViewModel by navGraphViewModels(R.id.checkout)
    private val eventCheckout by lazy {
        model.currentEventCheckout
    }
    private val orderResult by lazy {
        args.orderResult
    }
    /**
     * Evaluated only on the store paths (setOrderData and setupShippingDetails), so
     * storeOrderResult must be a StoreOrder whenever isStore is true; otherwise the cast throws.
     */
    private val storeOrder by lazy {
        args.storeOrderResult as StoreGetOrderResponse.StoreOrder
    }
    private val isStore by lazy { model.isStore }

    override fun getViewBinding() = FragmentPaymentSuccessBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPaymentData()
        setOrderData()
        setOnBackPressed()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTenerityBannerDialog()
    }
    private fun showTenerityBannerDialog() {
        TenerityBannerDialog.show(childFragmentManager)
    }

    private fun setPaymentData() {

        // Branches are tried in order, so a store order uses the card layout whatever paymentType
        // is. Only non-store orders are split into free, wallet and card.
        when {
            isStore -> {
                args.cardBrand?.let {
                   val iconResourceId = PaymentsUtil.getCardImageResourceId(it, "white", activity as MainActivity)
                    binding.cardBrandLogo.setImageResource(iconResourceId)
                }
                binding.cardNumber.text = args.cardLastDigits
                // The installment description holds the 1-based installment number
                val installmentDescription = args.installmentDescription?.toInt()
                // A missing number falls back to index 0, and "3" reads entry 2. A non-numeric
                // string makes toInt throw, and a null list value makes !! throw. substringBefore
                // keeps the text up to the first "(", or the whole description if it has none.
                val descriptionWithoutValue = model.storeInstallmentList.value!![installmentDescription?.minus(1) ?: 0].description.substringBefore("(")
                binding.installmentInfo.text = descriptionWithoutValue
                binding.cardContainer.visible()
            }
            orderResult?.paymentType == "online_free" -> {
                binding.freeContainer.visible()
            }
            orderResult?.paymentType == "online_wallet_credit" -> {
                binding.walletSpentValue.text = eventCheckout.amount.formatBRL()
                // The remaining balance is computed locally: a balance of 100 with an amount of 30
                // shows 70.
                binding.afterPayBalanceValue.text = (args.walletBalance - eventCheckout.amount).formatBRL()
                binding.blackCoinContainer.visible()
            }
            else -> {
                args.cardBrand?.let {
                    val iconResourceId = PaymentsUtil.getCardImageResourceId(it, "white", activity as MainActivity)
                    binding.cardBrandLogo.setImageResource(iconResourceId)
                }
                // Unlike the store branch, which shows the raw digits, this wraps the last digits
                // in a string resource and shows the installment text unchanged.
                binding.cardNumber.text = resources.getString(R.string.credit_card_number, args.cardLastDigits)
                binding.installmentInfo.text = args.installmentDescription
                binding.cardContainer.visible()
            }
        }

    }

    private fun setOrderData() {
        if(isStore) {
            // Store orders take their number from the view model, while event orders use
            // orderResult.
            binding.orderNumber.text = resources.getString(R.string.order_number_bold, "${model.storeOrderId}")
            binding.purchaseDetailEventTitle.text = storeOrder.storeInfo?.name
            // If products is null, the recycler is left with no adapter.
            binding.purchasedTicketsRecycler.adapter = storeOrder.products?.let { PurchasedProductsListAdapter(it) }
            setupShippingDetails()
        }else{
            binding.orderNumber.text = resources.getString(R.string.order_number_bold, "${orderResult?.orderId}")
            binding.purchaseDetailEventTitle.text = eventCheckout.event.name
            binding.purchasedTicketsRecycler.adapter = PurchasedTicketsListAdapter(eventCheckout.tickets)
        }
    }

    override fun setListeners() {
        binding.orderDetailsContainer.setOnClickListener { onPurchasedTicketsClicked() }
        // Both the summary container and the list send the user to the orders tab.
        binding.purchasedTicketsRecycler.setOnClickListener { onPurchasedTicketsClicked() }
    }
    private fun setOnBackPressed() {
        // Unlike the rejected screen, this passes no runAppReview argument.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            (activity as? MainActivity)?.onPurchaseConcluded(this@PaymentSuccessFragment)
        }
    }

    private fun setupShippingDetails() {
        binding.apply {
            // Codes are matched exactly. An unlisted code leaves the title, description and logo
            // as they are, but the containers below are still made visible.
            when(storeOrder.shippingCode) {
                "pickup.pickup" -> {
                    // The pickup address and office hours are separated by a blank line.
                    val pickUpAddress = storeOrder.configPickupAddress + "\n\n" +  storeOrder.configPickupOfficeHours
                    binding.shippingTitle.text = getString(R.string.store_pick_up)
                    binding.shippingDescription.text = pickUpAddress
                    binding.shippingLogo.setImageResource(R.drawable.ic_pick_up)
                }
                "flat.flat" -> {
                    binding.shippingTitle.text = getString(R.string.loggi)
                    binding.shippingDescription.text = storeOrder.shippingAddress
                    binding.shippingLogo.setImageResource(R.drawable.ic_loggi)
                }
                "correios.04014" -> {
                    binding.shippingTitle.text = getString(R.string.sedex)
                    binding.shippingDescription.text = storeOrder.shippingAddress
                    binding.shippingLogo.setImageResource(R.drawable.ic_correios)
                }
                "correios.04510" -> {
                    binding.shippingTitle.text = getString(R.string.pac)
                    binding.shippingDescription.text = storeOrder.shippingAddress
                    binding.shippingLogo.setImageResource(R.drawable.ic_correios)
                }
            }
            binding.shippingDetails.visible()
            binding.shippingContainer.visible()
        }
    }

    private fun onPurchasedTicketsClicked() {
        (activity as? MainActivity)?.onPurchaseConcluded(this@PaymentSuccessFragment, bottomNavId = R.id.orders)
    }
}
