/*
 * Shows the screen for a payment that is under review and sends the user onward from it. Its
 * optional review URL comes from the navigation arguments. If that URL is present, the
 * identity-verification block replaces the accelerate-approval block, and its button opens the URL
 * in a custom tab. Otherwise the accelerate button opens the identity-verification URL from Config
 * in GenericWebViewActivity. Pressing back or the ticket button hands control to
 * MainActivity.onPurchaseConcluded with false; the ticket button also passes R.id.orders.
 */
package com.jalneno.ui.fragment

import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.fragment.navArgs
import com.data.Config
import com.jalneno.R
import com.jalneno.databinding.FragmentPaymentUnderAnalysisBinding
import com.jalneno.extensions.gone
import com.jalneno.extensions.visible
import com.jalneno.ui.activity.GenericWebViewActivity
import com.jalneno.ui.activity.MainActivity

class PaymentUnderAnalysisFragment :

    BaseFragment<FragmentPaymentUnderAnalysisBinding>() {

    private val args: PaymentUnderAnalysisFragmentArgs by navArgs()

    override fun getViewBinding() = FragmentPaymentUnderAnalysisBinding.inflate(layoutInflater)
    override fun setListeners() {
        with(binding) {
         floatingButton.setOnClickListener { onSeeTicketsClicked() }
            accelerateApproveButton.setOnClickListener { onAccelerateApproveClicked() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a non-null URL changes the layout; with no URL the containers are left as they are.
        args.autoReviewUrl?.let { setupAutoReviewLayout(it) }
        setOnBackPressed()
    }

    private fun setupAutoReviewLayout(autoReviewUrl: String) {
        binding.identityVerificationButton.setOnClickListener { onIdentityVerificationClicked(autoReviewUrl) }
        binding.identityVerificationContainer.visible()
        binding.accelerateApproveContainer.gone()
    }

    private fun setOnBackPressed() {
        // Passing this fragment as the owner ties the callback to its lifecycle, so it stops
        // handling back presses once the fragment is destroyed; while active, it takes the place
        // of the default back navigation.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            (activity as? MainActivity)?.onPurchaseConcluded(this@PaymentUnderAnalysisFragment, false)
        }
    }

    private fun onAccelerateApproveClicked() {
        // This opens the URL held by Config, not the autoReviewUrl argument.
        startActivity(GenericWebViewActivity.getActivityIntent(requireActivity(), Config.getIdentityVerifyUrl()))
    }

    private fun onIdentityVerificationClicked(url: String) {
        // The review URL opens in a custom tab rather than in GenericWebViewActivity; Uri.parse
        // does not check that the string is a valid address.
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(requireContext(), Uri.parse(url))
    }

    private fun onSeeTicketsClicked() {
        (activity as? MainActivity)?.onPurchaseConcluded(this, false, R.id.orders)
    }
}
