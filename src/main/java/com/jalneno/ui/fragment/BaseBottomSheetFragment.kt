/*
 * Base class for bottom-sheet dialogs that use view binding, can receive EventBus events, and show
 * errors and a loading state. Subclasses supply the binding through getViewBinding and attach
 * listeners in setListeners, which runs once the view exists. The binding lives from onCreateView
 * until onDestroyView.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalneno.extensions.hideLoading
import com.jalneno.extensions.showLoading
import com.jalneno.util.DialogUtils
import org.greenrobot.eventbus.EventBus

abstract class BaseBottomSheetFragment<B : ViewBinding>(private val registerBus: Boolean) :
    BottomSheetDialogFragment() {

    private var _binding: B? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    protected val binding get() = _binding!!

    abstract fun getViewBinding(): B


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet recreated from saved state is dismissed at once instead of being restored. The
        // state-loss variant avoids an exception if the state has already been saved.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getViewBinding()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun setListeners() {}

    override fun onStart() {
        super.onStart()
        // Registers only when registerBus is set. The isRegistered check keeps the same instance
        // from calling register a second time.
        if (!EventBus.getDefault().isRegistered(this) && registerBus) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (registerBus) EventBus.getDefault().unregister(this)
    }

    open fun onError(error: String) {
        activity?.let {
            DialogUtils.showMessage(it, error)
        }
    }

    open fun showLoading() {
        // Reads _binding directly, so the call does nothing when no view exists.
        _binding?.root?.showLoading()
    }

    open fun hideLoading() {
        _binding?.root?.hideLoading()
    }
}
