/*
 * Shows a deposit billet's amount and bar code, both taken from the first transaction of the
 * navigation argument, and lets the user copy or share that bar code. Copying switches the header
 * to a success state and posts a restore three seconds later through the shared main-looper
 * handler, which onDestroyView empties. Back presses are intercepted from onCreate on and lead to
 * the profile screen instead of popping the stack.
 */
package com.jalneno.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.data.model.tickets.PaymentOrderResult
import com.jalneno.R
import com.jalneno.databinding.FragmentWalletDepositBilletBinding
import com.jalneno.extensions.formatDecimal
import com.jalneno.extensions.invisible
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.setClipBoard
import com.jalneno.extensions.visible
import com.jalneno.ui.activity.MainActivity

class WalletDepositBilletFragment : BaseFragment<FragmentWalletDepositBilletBinding>() {

    /**
     * Main-looper handler so the delayed header restore runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val args: WalletDepositBilletFragmentArgs by navArgs()
    private val orderResult: PaymentOrderResult by lazy { args.orderResult }
    /**
     * Lazy, so it is read only once the navigation arguments are present; null when the
     * transaction list is null or empty or its first bar code is null.
     */
    private val barCode: String? by lazy {
        orderResult.transactions?.firstOrNull()?.billetBarCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated so the callback is added once per
        // fragment instance, not once per view creation.
        setOnBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyBinding()
        // Drops a pending header restore so it cannot touch views after the binding is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun setListeners() {
        binding.buttonCopyCode.setOnClickListener { onCopyBarCodeClicked() }
        binding.buttonShare.setOnClickListener { onShareClicked() }
    }

    fun setData() {
        // With a null or empty transaction list both texts are set to null, which leaves the views
        // empty.
        binding.billetValue.text = orderResult.transactions?.firstOrNull()?.amount?.formatDecimal()
        binding.billetBarcode.text = orderResult.transactions?.firstOrNull()?.billetBarCode
    }

    private fun onCopyBarCodeClicked() {
        // The copy is skipped when there is no bar code, but the success header below is still
        // shown.
        barCode?.let { requireContext().setClipBoard(it) }
        binding.pageTitle.invisible()
        binding.pageTitle.text = resources.getString(R.string.copied_bar_code)
        binding.pageContainer.background = ContextCompat.getDrawable(activity as MainActivity, R.color.greenSuccess)
        binding.pageTitle.visible()
        // After 3000 ms the title and background return to the default billet header; a second tap
        // within that time posts another restore without cancelling the first.
        handler.postDelayed({
            binding.pageTitle.invisible()
            binding.pageTitle.text = resources.getString(R.string.billet_data)
            binding.pageContainer.background = ContextCompat.getDrawable(activity as MainActivity, R.color.headerGray)
            binding.pageTitle.visible()
        }, 3000)
    }

    private fun onShareClicked() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, barCode)
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, "Compartilhar para:"))
    }

    private fun setOnBackPressed() {
        // Passing the fragment as owner ties the callback to its lifecycle, so back presses reach
        // it only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val action = WalletDepositBilletFragmentDirections.actionWalletBilletToProfileScreen()
            findNavController().safeNavigate(action)
        }
    }

    override fun getViewBinding(): FragmentWalletDepositBilletBinding {
        return FragmentWalletDepositBilletBinding.inflate(layoutInflater)
    }
}
