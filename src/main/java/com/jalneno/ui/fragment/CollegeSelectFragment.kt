/*
 * Bottom sheet that lets the user pick a college from a searchable list, or pick none. On each
 * view creation it shows the stored list, or shows loading and asks the presenter for colleges;
 * the reply arrives as a CollegeResponse event. A choice, or null for none, is posted to the
 * presenter's collegeResultLiveData, which callers observe through getCollegeResultLiveData, and
 * the sheet then dismisses. The companion's show removes any sheet already shown under the same
 * tag before showing the new one.
 */
package com.jalneno.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData

import com.data.model.tickets.server.CollegeResponse
import com.data.model.tickets.server.CollegeResult
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jalneno.CustomApplication
import com.jalneno.databinding.FragmentCollegeSelectBinding
import com.jalneno.presenter.CollegeSelectPresenter
import com.jalneno.ui.adapter.SearchableListAdapter

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CollegeSelectFragment @Inject constructor() :
    BaseBottomSheetFragment<FragmentCollegeSelectBinding>(true), SearchableListAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: CollegeSelectPresenter

    private lateinit var collegeList: List<CollegeResult>
    private lateinit var collegeListAdapter: SearchableListAdapter
    /**
     * True from a fetch started in onViewCreated until its reply; tells onEvent whether a view is
     * waiting to be filled.
     */
    private var isWaiting = false

    override fun getViewBinding() = FragmentCollegeSelectBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty list counts as not loaded, so it is fetched again.
        if (isLoaded()) {
            initCollegeList()
        } else {
            showLoading()
            fetchColleges()
            isWaiting = true
        }
    }

    override fun onItemSelected(item: Any) {
        // The cast relies on the adapter handing back only CollegeResult items.
        presenter.collegeResultLiveData.postValue(item as CollegeResult)
        dismiss()
    }

    private fun initCollegeList() {
        collegeListAdapter =
            SearchableListAdapter(ArrayList(collegeList), ArrayList(collegeList), this)
        binding.collegeList.adapter = collegeListAdapter
        initSearchField()
    }

    private fun initSearchField() {
        // Enabled only here, once the adapter exists, since the watcher filters through
        // collegeListAdapter.
        binding.txtSearch.isEnabled = true
        binding.txtSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters with the whole current text on every change, not only the characters
                // just typed.
                collegeListAdapter.filter(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    override fun setListeners() {
        with(binding) {
            noneSelect.setOnClickListener { onNoneSelected() }
        }
    }

    private fun onNoneSelected() {
        presenter.collegeResultLiveData.postValue(null)
        dismiss()
    }

    private fun fetchColleges() {
        // Guarded because EventBus throws when an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        presenter.fetchCollege()
    }

    fun getCollegeResultLiveData(): LiveData<CollegeResult> = presenter.collegeResultLiveData

    private fun isLoaded(): Boolean {
        return this::collegeList.isInitialized && collegeList.isNotEmpty()
    }

    @SuppressLint("CommitTransaction")
    companion object {
        fun show(manager: FragmentManager, fragment: CollegeSelectFragment?) {
            try {
                // Runs pending transactions first so a sheet added moments ago is found by its tag
                // and removed rather than shown twice.
                manager.executePendingTransactions()
                val transaction = manager.beginTransaction()
                val prev = manager.findFragmentByTag("CollegeSelectFragment")
                if (prev != null) {
                    transaction.remove(prev)
                }
                // With the back stack entry, pressing back undoes both the removal and the add
                // together.
                transaction.addToBackStack(null)
                manager.executePendingTransactions()
                // show commits the transaction; when fragment is null it is never committed and
                // nothing changes.
                fragment?.show(transaction, "CollegeSelectFragment")
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                CustomApplication.logger.e(e.message ?: "Exception", e)
            }
        }
    }

    @Subscribe
    fun onEvent(collegeResponse: CollegeResponse) {
        // The list is always stored, so the next view creation shows it without a new fetch.
        this.collegeList = collegeResponse.result
        // Only a waiting view is filled; a reply that arrives while isWaiting is false just
        // updates collegeList.
        if (isWaiting) {
            isWaiting = false
            hideLoading()
            initCollegeList()
        }
    }
}
