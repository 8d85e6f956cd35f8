/*
 * Shows the screen after an order is placed. Tapping the button opens the deep link from the
 * navigation arguments in whatever app handles it. Back presses go to MainActivity's
 * onPurchaseConcluded and do not pop the back stack.
 */
package com.jalneno.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import com.jalneno.R
import com.jalneno.databinding.FragmentPaymentAmeSuccessBinding
import com.jalneno.ui.activity.MainActivity

class PaymentAmeSuccessFragment : BaseFragment<FragmentPaymentAmeSuccessBinding>() {

    private val args: PaymentAmeSuccessFragmentArgs by navArgs()
    /**
     * Lazy, so the arguments are first read on the first button tap rather than when the fragment
     * is built.
     */
    private val ameDeepLink by lazy { args.ameDeepLink }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setOnBackPressed()
    }

    override fun setListeners() = binding.floatingButton.setOnClickListener { onPayWithAmeClicked() }

    private fun setOnBackPressed() {
        // The callback is tied to this fragment's lifecycle and consumes the back press, so if the
        // host is not a MainActivity the press does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            (activity as? MainActivity)?.onPurchaseConcluded(this@PaymentAmeSuccessFragment)
        }
    }


    private fun onPayWithAmeClicked() {
        // If no installed app handles the URI, the user sees an error dialog instead of a crash.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ameDeepLink)))
        } catch (e: ActivityNotFoundException) {
            showErrorDialog(getString(R.string.no_ame_app_error))
        }
    }

    override fun getViewBinding() = FragmentPaymentAmeSuccessBinding.inflate(layoutInflater)
}
