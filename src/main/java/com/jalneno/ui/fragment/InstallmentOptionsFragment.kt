/*
 * Shows a bottom sheet that lists installment options and reports the one the user picks. A caller
 * opens it through show, which stores the list in the fragment's arguments, and then registers a
 * callback with setAction on the returned instance. onViewCreated reads the list back and passes
 * it to the adapter. The adapter's clicks arrive in onInstallmentSelected, which runs the callback
 * and closes the sheet.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.data.model.tickets.Installment
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jalneno.CustomApplication
import com.jalneno.databinding.FragmentInstallmentOptionsBinding
import com.jalneno.ui.adapter.InstallmentListAdapter

class InstallmentOptionsFragment :
    BaseBottomSheetFragment<FragmentInstallmentOptionsBinding>(false),
    InstallmentListAdapter.OnItemClickListener {

    private lateinit var adapter: InstallmentListAdapter

    private var onInstallmentSelected: ((Installment) -> Unit)? = null

    companion object {

        private const val ARG_INSTALLMENT_LIST = "ARG_INSTALLMENT_LIST"

        fun show(
            manager: FragmentManager,
            installments: List<Installment>
        ): InstallmentOptionsFragment? {
            // Any failure while preparing or showing the sheet is reported to Crashlytics and the
            // log, and the caller gets null instead of an exception.
            try {
                manager.executePendingTransactions()
                val transaction = manager.beginTransaction()
                // Looking up the class's simple name finds a sheet shown earlier by this function.
                // That sheet is removed in the same transaction, so only one stays open.
                val prev = manager.findFragmentByTag(InstallmentOptionsFragment::class.java.simpleName)
                if (prev != null) {
                    transaction.remove(prev)
                }
                transaction.addToBackStack(null)
                manager.executePendingTransactions()

                val fragment =
                    InstallmentOptionsFragment().apply {
                        arguments = Bundle().apply {
                            // The list is copied into an ArrayList because the Bundle stores a
                            // parcelable array list. Arguments survive recreation, but the
                            // callback field does not.
                            putParcelableArrayList(ARG_INSTALLMENT_LIST, ArrayList(installments))
                        }
                    }
                fragment.show(
                    transaction,
                    InstallmentOptionsFragment::class.java.simpleName
                )

                return fragment
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                CustomApplication.logger.e(e.message ?: "Exception", e)
                return null
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments hold no list, the recycler gets no adapter and the sheet shows nothing.
        arguments?.getParcelableArrayList<Installment>(ARG_INSTALLMENT_LIST)?.let {
            initInstallmentList(it)
        }
    }

    private fun initInstallmentList(installments: ArrayList<Installment>) {
        adapter = InstallmentListAdapter(installments, this)
        binding.installmentListRecycler.adapter = adapter
    }

    override fun onInstallmentSelected(installment: Installment) {
        // The callback runs before dismiss, and if setAction was never called, a pick only closes
        // the sheet.
        onInstallmentSelected?.invoke(installment)
        dismiss()
    }

    override fun getViewBinding(): FragmentInstallmentOptionsBinding {
        return FragmentInstallmentOptionsBinding.inflate(layoutInflater)
    }

    fun setAction(onInstallmentSelected: (Installment) -> Unit) {
        this.onInstallmentSelected = onInstallmentSelected
    }
}
