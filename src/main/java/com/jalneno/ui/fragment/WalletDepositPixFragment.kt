/*
 * Shows a Pix payment for a deposit order received as a navigation argument. The code from the
 * order's first transaction is drawn as a QR code and can be copied to the clipboard or shared as
 * text. The amount is shown beside it. onCreate registers a back callback that navigates to the
 * profile screen instead of popping, onViewCreated fills the view, and setListeners wires the two
 * buttons. A main-thread handler resets the header after a copy, and its pending work is cleared
 * in onDestroyView.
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
import com.jalneno.databinding.FragmentWalletDepositPixBinding
import com.jalneno.extensions.formatDecimal
import com.jalneno.extensions.generateQrCode
import com.jalneno.extensions.invisible
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.setClipBoard
import com.jalneno.extensions.visible
import com.jalneno.ui.activity.MainActivity

class WalletDepositPixFragment : BaseFragment<FragmentWalletDepositPixBinding>() {
    /**
     * Bound to the main looper, so the delayed header reset runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val args: WalletDepositBilletFragmentArgs by navArgs()

    /**
     * Read lazily, so the argument is fetched once, on first use.
     */
    private val orderResult: PaymentOrderResult by lazy {
        args.orderResult
    }

    private val pixCode: String? by lazy {
        // Only the first transaction is used; an empty or null list or a null URL just leaves the
        // code null.
        orderResult.transactions?.firstOrNull()?.authenticationUrl
    }

    override fun getViewBinding(): FragmentWalletDepositPixBinding {
        return FragmentWalletDepositPixBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as the lifecycle owner, so the callback is active only
        // while the fragment is started and is removed when it is destroyed.
        setOnBackPressed()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setData()
    }

    override fun setListeners() {
        binding.run {
            buttonCopyCode.setOnClickListener {
                onCopyBarCodeClicked()
            }
            buttonShare.setOnClickListener {
                onShareClicked()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyBinding()
        // Dropping pending callbacks stops the three-second reset from touching views after the
        // binding is released.
        handler.removeCallbacksAndMessages(null)
    }

    fun setData() {
        // When there is no code, the image is set to null, which leaves the QR view empty.
        binding.qrcode.setImageBitmap(
            pixCode?.generateQrCode(
                175,
                requireContext(),
                true
            )
        )
        // A missing transaction or amount sets the text to null, which shows as empty.
        binding.depositValue.text =
            orderResult.transactions?.firstOrNull()?.amount?.formatDecimal()
    }

    private fun onCopyBarCodeClicked() {
        // The header confirmation below runs whether or not anything was copied.
        pixCode?.let { requireContext().setClipBoard(it) }
        binding.pageTitle.invisible()
        binding.pageTitle.text = resources.getString(R.string.copied_bar_code)
        binding.pageContainer.background =
            ContextCompat.getDrawable(activity as MainActivity, R.color.greenSuccess)
        binding.pageTitle.visible()
        // Each tap posts its own reset. With a first tap at 0 s and a second at 2 s, the header
        // returns to gray at 3 s, one second after the second tap.
        handler.postDelayed({
            binding.pageTitle.invisible()
            binding.pageTitle.text = resources.getString(R.string.pay_with_pix)
            binding.pageContainer.background =
                ContextCompat.getDrawable(activity as MainActivity, R.color.headerGray)
            binding.pageTitle.visible()
        }, 3000)

    }

    private fun onShareClicked() {
        Intent().apply {
            action = Intent.ACTION_SEND
            // A null code is put as a null text extra.
            putExtra(Intent.EXTRA_TEXT, pixCode)
            type = "text/plain"
            // Wrapping the intent in a chooser makes the user pick the target app on each share.
            startActivity(Intent.createChooser(this, "Compartilhar para:"))
        }
    }

    private fun setOnBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // A back press navigates to the profile screen rather than returning to the previous
            // destination.
            findNavController().safeNavigate(WalletDepositPixFragmentDirections.actionWalletPixToProfileScreen())
        }
    }
}
