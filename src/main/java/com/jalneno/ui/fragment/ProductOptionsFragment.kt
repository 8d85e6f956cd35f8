/*
 * Shows a bottom sheet that lists the options chosen for a store cart item. show() removes any
 * sheet already added under the same tag, stores the options in the new fragment's arguments as a
 * parcelable array list, and shows the new sheet through one transaction. When the view is
 * created, onViewCreated reads that list back and passes it to ProductSelectedOptionsAdapter.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.data.model.store.StoreCartItem
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jalneno.databinding.FragmentProductOptionsBinding
import com.jalneno.ui.adapter.ProductSelectedOptionsAdapter

class ProductOptionsFragment : BaseBottomSheetFragment<FragmentProductOptionsBinding>(false) {

    companion object {
        private const val ARG_OPTIONS_LIST = "ARG_OPTIONS_LIST"

        fun show(manager: FragmentManager, options: List<StoreCartItem.Option>) {
            try {
                // Running pending transactions first lets findFragmentByTag see a sheet whose add
                // is still queued, so that sheet is removed and two sheets never stack.
                manager.executePendingTransactions()
                with(manager.beginTransaction()) {
                    manager.findFragmentByTag("ProductOptionsFragment")?.let { remove(it) }
                    addToBackStack(null)
                    manager.executePendingTransactions()
                    ProductOptionsFragment().apply {
                        arguments = Bundle().apply {
                            putParcelableArrayList(
                                ARG_OPTIONS_LIST,
                                ArrayList(options)
                            )
                        }
                    }.show(this, "ProductOptionsFragment")
                }
            } catch (e: Exception) {
                // Any failure during the transaction is recorded to Crashlytics and not rethrown,
                // so a failed show leaves the screen unchanged.
                Firebase.crashlytics.recordException(e)
            }
        }
    }

    override fun getViewBinding(): FragmentProductOptionsBinding {
        return FragmentProductOptionsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If arguments or the list are missing, no adapter is set and the recycler shows nothing.
        arguments?.getParcelableArrayList<StoreCartItem.Option>(ARG_OPTIONS_LIST)?.let { options ->
            initInstallmentList(options.toList())
        }
    }

    private fun initInstallmentList(options: List<StoreCartItem.Option>) {
        binding.productOptionsRecycler.adapter = ProductSelectedOptionsAdapter(options)
    }
}
