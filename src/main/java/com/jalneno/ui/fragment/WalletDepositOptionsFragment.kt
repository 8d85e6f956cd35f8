/*
 * Shows a bottom sheet with a radio group of deposit options and reports the choice through a
 * callback. A caller gets the sheet from show and then registers the callback with setAction.
 * Tapping the floating button passes the checked radio button's ID to that callback and dismisses
 * the sheet. If no callback was set, the tap only dismisses. show replaces any earlier sheet with
 * the same tag and returns null when the transaction throws.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jalneno.CustomApplication
import com.jalneno.databinding.FragmentWalletDepositOptionsBinding

class WalletDepositOptionsFragment : BaseBottomSheetFragment<FragmentWalletDepositOptionsBinding>(
    registerBus = false
) {
    /**
     * This is held only in a field, so a sheet recreated by the system has no callback until
     * setAction is called again.
     */
    private var onOptionSelected: ((Int) -> Unit)? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.floatingButton.setOnClickListener {
            // RadioGroup returns -1 when no option is checked, and the callback receives that
            // value unchanged.
            onOptionSelected?.invoke(binding.radioGroup.checkedRadioButtonId)
            dismiss()
        }
    }

    fun setAction(onOptionSelected: ((Int) -> Unit)) {
        this.onOptionSelected = onOptionSelected
    }

    override fun getViewBinding(): FragmentWalletDepositOptionsBinding {
        return FragmentWalletDepositOptionsBinding.inflate(layoutInflater)
    }

    companion object {
        fun show(
            manager: FragmentManager,
        ): WalletDepositOptionsFragment? {
            try {
                // Flushing pending transactions first lets findFragmentByTag see a sheet that an
                // earlier show call added but had not yet committed.
                manager.executePendingTransactions()
                val transaction = manager.beginTransaction().apply {
                    val prev =
                        manager.findFragmentByTag("WalletDepositOptionsFragment")
                    if (prev != null) {
                        // Removing the old sheet in the same transaction keeps at most one sheet
                        // with this tag.
                        remove(prev)
                    }
                    // Adding to the back stack lets a back press pop the whole transaction, which
                    // restores a removed sheet.
                    addToBackStack(null)
                }
                manager.executePendingTransactions()
                val dialog = WalletDepositOptionsFragment()
                dialog.show(
                    transaction,
                    "WalletDepositOptionsFragment"
                )
                return dialog
            } catch (e: Exception) {
                // Failures are recorded and logged instead of rethrown, so callers must check for
                // null before calling setAction.
                Firebase.crashlytics.recordException(e)
                CustomApplication.logger.e(e.message ?: "Exception", e)
            }
            return null
        }
    }
}
