/*
 * Bottom sheet that lets the user pick a state from a searchable list, or pick none, and publishes
 * the choice through the presenter's LiveData. The show helper puts the list into the fragment's
 * arguments and removes any sheet already shown under the same tag. onViewCreated reads that list
 * back to build the adapter, and typing in the search field filters it. Choosing an item or the
 * none button posts the value and dismisses the sheet, and callers observe the result through
 * getSelectedStateLiveData.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jalneno.databinding.FragmentStateSelectBinding
import com.jalneno.presenter.StateSelectPresenter
import com.jalneno.ui.adapter.SearchableListAdapter
import javax.inject.Inject

class StateSelectFragment @Inject constructor() : BaseBottomSheetFragment<FragmentStateSelectBinding>(false), SearchableListAdapter.OnItemClickListener {

    interface StateSelectCallback {
        fun onStateSelected(state: String?)
    }

    @Inject lateinit var presenter: StateSelectPresenter

    private lateinit var stateListAdapter: SearchableListAdapter

    override fun getViewBinding(): FragmentStateSelectBinding = FragmentStateSelectBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getStringArrayList(ARG_STATE_LIST)?.let { statesList ->
            initStateList(statesList)
        }
    }

    override fun onItemSelected(item: Any) {
        // The adapter only holds the state strings passed to initStateList, so the cast holds.
        // postValue delivers the value to observers on a later main-thread pass.
        presenter.selectedState.postValue(item as String)
        dismiss()
    }

    private fun initStateList(statesList: List<String>) {
        stateListAdapter = SearchableListAdapter(ArrayList(statesList), ArrayList(statesList), this)
        binding.collegeList.adapter = stateListAdapter
    }

    override fun setListeners() {
        binding.txtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(state: CharSequence?, start: Int, before: Int, count: Int) {
                stateListAdapter.filter(state.toString())
            }
        })
        binding.noneSelect.setOnClickListener { onNoneSelected() }
    }

    private fun onNoneSelected() {
        // Null means no state was chosen, which is why the LiveData type is nullable.
        presenter.selectedState.postValue(null)
        dismiss()
    }

    fun getSelectedStateLiveData(): LiveData<String?> = presenter.selectedState

    companion object {
        private const val ARG_STATE_LIST = "ARG_STATE_LIST"

        fun show(manager: FragmentManager, fragment: StateSelectFragment?, statesList: List<String>) {
            try {
                // Pending transactions are flushed first so that a sheet added just before is
                // found by its tag and removed in the same transaction that shows the new one.
                manager.executePendingTransactions()
                val transaction = manager.beginTransaction()
                val prev = manager.findFragmentByTag("StateSelectFragment")
                if (prev != null) {
                    transaction.remove(prev)
                }
                transaction.addToBackStack(null)
                manager.executePendingTransactions()
                fragment?.arguments = Bundle().apply {
                    putStringArrayList(ARG_STATE_LIST, ArrayList(statesList))
                }
                fragment?.show(transaction, "StateSelectFragment")
            } catch (ex: Exception) {
                // Any exception raised while showing is recorded in Crashlytics instead of
                // crashing the app, and in that case no sheet appears.
                Firebase.crashlytics.recordException(ex)
            }
        }
    }

}
