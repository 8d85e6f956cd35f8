/*
 * Shows the rejected-payment screen. Its only logic replaces back navigation: pressing back hands
 * this fragment to MainActivity.onPurchaseConcluded with runAppReview set to false.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.jalneno.databinding.FragmentPaymentRejectedBinding
import com.jalneno.ui.activity.MainActivity

class PaymentRejectedFragment : BaseFragment<FragmentPaymentRejectedBinding>() {
    override fun getViewBinding() = FragmentPaymentRejectedBinding.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnBackPressed()
    }
    private fun setOnBackPressed() {
        // The callback is tied to this fragment's lifecycle, so it stops when the fragment is
        // destroyed. It consumes every back press, even when the host is not a MainActivity and
        // the safe cast does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            (activity as? MainActivity)?.onPurchaseConcluded(this@PaymentRejectedFragment, runAppReview = false)
        }
    }
}
