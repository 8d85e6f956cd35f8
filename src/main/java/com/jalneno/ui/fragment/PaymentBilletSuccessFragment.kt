/*
 * Displays the billets from a finished payment in a list, taking its input from navigation
 * arguments: either one store billet or the transactions of an order result. The fragment is the
 * list adapter's listener, so it handles copying and sharing each bar code. The back button and
 * the floating button both hand control to MainActivity's onPurchaseConcluded, and the floating
 * button also selects the orders tab. A banner dialog opens once the view exists.
 */
package com.jalneno.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import com.data.model.store.server.StorePaymentBilletResponse
import com.data.model.tickets.PaymentOrderResult
import com.jalneno.R
import com.jalneno.databinding.FragmentPaymentBilletSuccessBinding
import com.jalneno.extensions.setClipBoard
import com.jalneno.ui.activity.MainActivity
import com.jalneno.ui.adapter.BilletListAdapter
import com.jalneno.ui.dialog.TenerityBannerDialog

class PaymentBilletSuccessFragment : BaseFragment<FragmentPaymentBilletSuccessBinding>(), BilletListAdapter.Listener {

    override fun getViewBinding() = FragmentPaymentBilletSuccessBinding.inflate(layoutInflater)

    /**
     * Reads this fragment's arguments Bundle through PaymentBilletSuccessFragmentArgs.fromBundle.
     */
    private val args by navArgs<PaymentBilletSuccessFragmentArgs>()

    /**
     * Lazy, so the arguments are only parsed on first access.
     */
    private val orderResult by lazy { args.orderResult }
    private val storeBillet by lazy { args.storeBillet }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as lifecycle owner, so it is removed when
        // the fragment is destroyed.
        setOnBackPressed()

        // A store billet takes precedence: the early return skips the order-result adapter and
        // setVisibility, so the floating button keeps whatever visibility the layout declares.
        storeBillet?.let {
            showStoreBillet(it)
            return
        }

        initBilletAdapter()
        setVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTenerityBannerDialog()
    }

    private fun showTenerityBannerDialog() {
        // Uses childFragmentManager, which ties the dialog to this fragment rather than to the
        // activity.
        TenerityBannerDialog.show(childFragmentManager)
    }

    override fun setListeners() {
        binding.floatingButton.setOnClickListener { onSeeTicketsClicked() }
    }

    private fun initBilletAdapter() {
        // If orderResult or its transactions is null, the adapter becomes null and the list shows
        // nothing.
        binding.billetListRecycler.adapter = orderResult?.transactions?.let { billets -> BilletListAdapter(billets, this) }
    }

    private fun showStoreBillet(billet: StorePaymentBilletResponse.Billet) {
        // Passes an empty payments list and supplies the single store billet as the third
        // argument.
        binding.billetListRecycler.adapter = BilletListAdapter(payments = emptyList(), this, listOf(billet))
    }

    private fun setVisibility() {
        // Any non-null orderResult gives VISIBLE, and null gives GONE, so the button is only shown
        // when there are order tickets to open.
        binding.floatingButton.visibility = orderResult?.let { View.VISIBLE } ?: View.GONE
    }

    private fun setOnBackPressed() {
        // Back concludes the purchase without a bottomNavId; if the host is not MainActivity, the
        // press is consumed and nothing happens.
        requireActivity().onBackPressedDispatcher.addCallback(this) { (activity as? MainActivity)?.onPurchaseConcluded(this@PaymentBilletSuccessFragment) }
    }

    /**
     * Same exit as back, but asks MainActivity to land on the orders bottom-navigation item.
     */
    private fun onSeeTicketsClicked() {
        (activity as? MainActivity)?.onPurchaseConcluded(this@PaymentBilletSuccessFragment, bottomNavId = R.id.orders)
    }

    override fun onCopyBarCodeClicked(barCode: String) {
        requireContext().setClipBoard(barCode)
    }

    /**
     * Builds a plain-text send intent with the bar code and wraps it in a chooser, so the user
     * picks the target app each time.
     */
    override fun onShareClicked(barCode: String) {
        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, barCode)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sharingIntent, "Compartilhar para:")
        startActivity(shareIntent)
    }
}
