/*
 * Shows the result screen after a Pix payment is created: the order value, a QR code image and a
 * ten-minute countdown, with a button that copies the Pix code to the clipboard. Its navigation
 * arguments are read lazily and used once in onViewCreated, which also starts the timer and opens
 * the banner dialog. The timer and a main-thread handler both write into the view binding.
 * onDestroyView therefore stops both, so neither touches the view after it is released.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalneno.R
import com.jalneno.databinding.FragmentPaymentPixSuccessBinding
import com.jalneno.extensions.generateQrCode
import com.jalneno.extensions.invisible
import com.jalneno.extensions.setClipBoard
import com.jalneno.extensions.visible
import com.jalneno.ui.activity.MainActivity
import com.jalneno.ui.dialog.TenerityBannerDialog
import java.util.Locale

class PaymentPixSuccessFragment : BaseFragment<FragmentPaymentPixSuccessBinding>() {
    /**
     * Arguments are parsed from the fragment's Bundle on first access, so the three lazy
     * properties below are resolved the first time onViewCreated reads them.
     */
    private val args: PaymentPixSuccessFragmentArgs by navArgs()
    private val orderValue: String by lazy { args.orderValue }
    private val qrCode: String by lazy { args.qrCode }
    private val hasInstallments: Boolean by lazy { args.hasInstallments }

    /**
     * Assigned only in initCountDown; onDestroyView cancels it unconditionally, which relies on
     * onViewCreated having run first.
     */
    private lateinit var countDownTimer: CountDownTimer
    private var mTimeLeftInMillis: Long = 0L
    /**
     * Main-looper handler that queues the delayed title restore, so onDestroyView can drop every
     * pending restore with one call.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * 600,000 ms is ten minutes; the timer counts down from this value.
     */
    private val timerStartTimeInMillis = 600_000L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnBackPressed()
        setData()
        initCountDown()
        showTenerityBannerDialog()
    }

    private fun showTenerityBannerDialog() {
        TenerityBannerDialog.show(childFragmentManager)
    }

    /**
     * The timer and the handler are stopped here so that no tick, finish or title restore runs
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        destroyBinding()
        handler.removeCallbacksAndMessages(null)
        countDownTimer.cancel()
    }

    override fun getViewBinding(): FragmentPaymentPixSuccessBinding =
        FragmentPaymentPixSuccessBinding.inflate(layoutInflater)

    override fun setListeners() {
        binding.copyCodeButton.setOnClickListener { onCopyBarCodeClicked() }
    }

    fun setData() {
        binding.orderValue.text = orderValue
        if (hasInstallments) setInstallmentInfo()
        // With a pixUrl, Glide loads the remote image with no disk cache and shows the disabled-QR
        // placeholder meanwhile; into returns a non-null target, so the elvis branch runs only
        // when pixUrl is null, and then the QR bitmap is built locally from qrCode.
        args.pixUrl?.let {
            Glide.with(binding.orderQrCode.context)
                .load(it)
                .placeholder(
                    ContextCompat.getDrawable(requireContext(), R.drawable.qrcode_disabled)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(binding.orderQrCode)
        } ?: binding.orderQrCode.setImageBitmap(qrCode.generateQrCode(175, requireContext(), true))
    }

    /**
     * Copies the raw qrCode text, then turns the header into a green "copied" state for three
     * seconds.
     */
    private fun onCopyBarCodeClicked() {
        requireContext().setClipBoard(qrCode)
        binding.pageTitle.invisible()
        binding.pageTitle.text = resources.getString(R.string.copied_bar_code)
        binding.pageTitleContainer.background = ContextCompat.getDrawable(activity as MainActivity, R.color.greenSuccess)
        binding.pageTitle.visible()
        // Each click posts its own restore, so after two quick clicks the header returns to the
        // gray title three seconds after each click.
        handler.postDelayed({
            binding.pageTitle.invisible()
            binding.pageTitle.text = resources.getString(R.string.pay_with_pix)
            binding.pageTitleContainer.background = ContextCompat.getDrawable(activity as MainActivity, R.color.headerGray)
            binding.pageTitle.visible()
        }, 3000)
    }

    /**
     * The callback is tied to this fragment's lifecycle and stays enabled, so back never pops
     * normally here; outside a MainActivity a back press does nothing.
     */
    private fun setOnBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) { (activity as? MainActivity)?.onPurchaseConcluded(this@PaymentPixSuccessFragment) }
    }

    private fun initCountDown() {
        // Ticks every 1000 ms; each tick stores the remaining time and redraws the mm:ss label.
        countDownTimer = object : CountDownTimer(timerStartTimeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mTimeLeftInMillis = millisUntilFinished
                updateCountDown()
            }

            // Replaces the last shown time with the expired text once the ten minutes run out.
            override fun onFinish() {
                binding.expireTime.text = getString(R.string.expired)
            }
        }.start()
    }

    /**
     * The remaining time is reduced to whole seconds before it is split, e.g. 125,400 ms gives 125
     * s, which is 2 minutes and 5 seconds, shown as "02:05".
     */
    private fun updateCountDown() {
        val minutes = (mTimeLeftInMillis / 1000).toInt() / 60
        val seconds = (mTimeLeftInMillis / 1000).toInt() % 60

        val timeLeftFormatted = String.format(
            Locale.getDefault(),
            "%02d:%02d", minutes, seconds
        )

        binding.expireTime.text = timeLeftFormatted
    }

    private fun setInstallmentInfo() {
        binding.orderGeneratedText.text =
            getString(R.string.pix_installment_payment_description)
        binding.orderValueTitle.text = getString(R.string.pix_installment_value)
    }
}
