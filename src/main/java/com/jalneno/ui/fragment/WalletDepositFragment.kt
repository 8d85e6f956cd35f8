/*
 * Lets the user type a wallet deposit amount, shows or hides the wallet balance passed in through
 * navigation arguments, and starts the deposit flow. Tapping continue asks the presenter for the
 * user's addresses. The address list comes back as an EventBus event, and the first address id
 * opens the deposit options sheet. The chosen billet or Pix option is sent to the presenter with
 * the typed amount. The resulting payment order event goes back to the presenter, and the two goTo
 * methods navigate with the order result.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.PopupMenu
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.PaymentOrderResponse
import com.data.model.tickets.server.UserListAddressResponse
import com.data.model.tickets.server.WalletDepositParams
import com.data.util.CommonsUtils
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentWalletDepositBinding
import com.jalneno.extensions.gone
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.WalletDepositPresenter
import com.jalneno.ui.activity.MainActivity
import com.jalneno.util.Mask
import com.jalneno.view.WalletDepositView
import java.text.NumberFormat
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class WalletDepositFragment : BaseFragment<FragmentWalletDepositBinding>(), WalletDepositView {

    @Inject
    lateinit var presenter: WalletDepositPresenter
    private val args: WalletDepositFragmentArgs by navArgs()
    /**
     * Required navigation argument, read on first use; it is shown as the balance text and passed
     * on unchanged to the history screen.
     */
    private val walletBalance: String by lazy { args.walletBalance }

    /**
     * Tracks which of amountShown and amountHidden is on screen; it starts true, matching the
     * shown amount.
     */
    private var isBlackCoinBalanceVisible = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached to the presenter before any listener can trigger a presenter call.
        presenter.takeView(this)
        setBalance(walletBalance)
    }

    override fun setListeners() {
        binding.floatingButton.setOnClickListener { onContinueClicked() }
        binding.balanceTitle.setOnClickListener { onRevealBalanceClicked() }
        binding.buttonMore.setOnClickListener { onWalletMoreClicked() }

        val editText = binding.value
        // Last text this watcher wrote, shared across callbacks so the watcher can recognise its
        // own setText.
        var current = ""
        // Formats the typed digits as BRL currency and enables continue only within the allowed range
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var valueOk = false
                try {
                    // setText below fires onTextChanged again with the formatted text; this check
                    // makes that nested call skip formatting instead of looping.
                    if (s.toString() != current) {
                        // Strips "R", "$", commas, periods, spaces and newlines, so only the typed
                        // digits remain.
                        val cleanString = s!!.replace(Regex("[R$,. \n]"), "").trim()
                        if (cleanString.isNotEmpty()) {
                            val parsed = cleanString.toDouble()
                            // The digits are read as cents, so "1234" becomes 12.34 and is shown
                            // in the Brazilian currency format.
                            val formatted = NumberFormat.getCurrencyInstance(CommonsUtils.BR_LOCALE).format(parsed / 100)
                            current = formatted
                            editText.setText(formatted)
                            editText.setSelection(formatted.length)
                            // Allowed range in cents: "5000" (50.00) enables continue, while
                            // "4999" or "999001" leave it disabled.
                            valueOk = parsed in 5000.0..999000.0
                        }
                    }
                    // The nested call from setText runs first and disables the button; this outer
                    // call runs last, so its result is what stays.
                    continueButtonEnabled(valueOk)
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    CustomApplication.logger.e(e.message ?: "Exception", e)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Forwards the touch to the field and then moves the cursor to the end, so digits are
        // always added or removed at the tail; returning true consumes the event.
        editText.setOnTouchListener { _, event ->
            editText.onTouchEvent(event)
            editText.setSelection(editText.text?.length ?: 0)
            true
        }
    }

    private fun onWalletMoreClicked() {
        with(activity as MainActivity) {
            PopupMenu(this, binding.buttonMore).apply {
                menuInflater.inflate(R.menu.menu_wallet_more, menu)
            }.also {
                // Any item in this menu opens the wallet history screen.
                it.setOnMenuItemClickListener {
                    goToWalletHistoryScreen()
                    true
                }
            }.show()
        }
    }

    private fun goToWalletHistoryScreen() {
        WalletDepositFragmentDirections.actionWalletDepositToWalletHistory(walletBalance).run {
            findNavController().safeNavigate(this)
        }
    }

    private fun onRevealBalanceClicked() {
        with(binding) {
            // Each tap swaps the title icon and which balance view is visible.
            if (isBlackCoinBalanceVisible) {
                balanceTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_unhidden, 0)
                amountShown.gone()
                amountHidden.visible()
                isBlackCoinBalanceVisible = false
            } else {
                balanceTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_hidden, 0)
                amountShown.visible()
                amountHidden.gone()
                isBlackCoinBalanceVisible = true
            }
        }
    }

    private fun setBalance(walletBalance: String) {
        binding.amountShown.text = walletBalance
    }

    private fun onContinueClicked() {
        // Only starts the address lookup; the deposit continues in
        // onEvent(UserListAddressResponse).
        presenter.fetchUserAddresses()
    }

    override fun goToWalletDepositBillet(orderResult: PaymentOrderResult) {
        WalletDepositFragmentDirections.actionWalletDepositToWalletBillet(orderResult).run {
            findNavController().safeNavigate(this)
        }
    }

    override fun goToWalletDepositPix(orderResult: PaymentOrderResult) {
        WalletDepositFragmentDirections.actionWalletDepositToWalletPix(orderResult).run {
            findNavController().safeNavigate(this)
        }
    }

    private fun doDeposit(addressId: Int) {
        // If show returns null, no action is set and nothing happens.
        WalletDepositOptionsFragment.show(childFragmentManager)?.setAction { id ->
            val value = Mask.unmask(binding.value.text.toString()).trim().toDouble() * 0.01
            val paymentType = when (id) {
                R.id.deposit_billet_option -> "online_billet"
                R.id.deposit_pix_option -> "online_pix"
                else -> return@setAction
            }
            presenter.doWalletDeposit(WalletDepositParams(value, addressId, paymentType))
        }
    }

    override fun getViewBinding() = FragmentWalletDepositBinding.inflate(layoutInflater)

    @Subscribe
    fun onEvent(addressesResponse: UserListAddressResponse) {
        // Loading is hidden in both branches, including when the first address has no id and no
        // deposit starts.
        hideLoading()
        if (addressesResponse.result.isEmpty()) {
            showErrorDialog(getString(R.string.no_address_error))
        } else {
            // Only the first address in the list is used.
            addressesResponse.result.first().id?.let { doDeposit(it) }
        }
    }

    @Subscribe
    fun onEvent(orderResponse: PaymentOrderResponse) {
        // A response without a payment order result is ignored.
        orderResponse.paymentOrderResult?.let { presenter.onWalletDeposit(it) }
    }
}
