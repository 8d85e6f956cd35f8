/*
 * Shows a bottom sheet where the user enters an email address to transfer one ticket. show() puts
 * the ticket id into the arguments, and onViewCreated copies it onto the presenter after takeView.
 * The send button passes the trimmed address to the presenter. Replies arrive as EventBus events:
 * check and transfer results go to the presenter, while error strings and ServerException are
 * shown on the email field. Once the user confirms a transfer, the sheet cannot be cancelled until
 * hideLoading runs.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.data.exception.ServerException
import com.data.model.tickets.server.MyTicketResult
import com.data.model.tickets.server.TransferCheckUserResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentTicketTransferBinding
import com.jalneno.presenter.TicketTransferPresenter
import com.jalneno.util.DialogUtils
import com.jalneno.view.TicketTransferView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * The bottom sheet used to start a ticket transfer.
 */
class TicketTransferFragment @Inject constructor() :
  BaseBottomSheetFragment<FragmentTicketTransferBinding>(true),
  TicketTransferView {
  /**
   * Must be injected before onViewCreated, because takeView and setTicketId both use it there.
   */
  @Inject lateinit var presenter: TicketTransferPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Applied in onCreate so the theme is set before the dialog is built.
    setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
  }

  override fun getViewBinding() = FragmentTicketTransferBinding.inflate(layoutInflater)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Opens the sheet fully expanded when it is shown instead of at its collapsed height.
    dialog!!.setOnShowListener {
      val sheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
      BottomSheetBehavior.from(sheet!!).state = BottomSheetBehavior.STATE_EXPANDED
    }
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter.takeView(this)
    arguments?.apply {
      // Bundle.getInt returns 0 for a missing key, so a sheet shown without ARG_TICKET_ID sends
      // ticket id 0, not null.
      getInt(ARG_TICKET_ID).let(this@TicketTransferFragment::setTicketId)
    }
  }

  override fun showTransferConfirmation(result: TransferCheckUserResult) {
    DialogUtils.showQuestion(
      requireContext(),
      getString(R.string.transfer_confirmation, result.fullname, result.email),
      R.string.no, R.string.yes
    ) {
      // Blocks dismissal while the transfer request runs, and hideLoading turns it back on. If the
      // presenter has no ticket id, nothing is sent, but the sheet stays non-cancellable.
      isCancelable = false
      presenter.ticketId?.let { ticketId ->
        presenter.onConfirmTransfer(result.id, ticketId)
      }
    }
  }

  override fun hideLoading() {
    super.hideLoading()
    isCancelable = true
  }

  override fun onTransferSuccess(result: MyTicketResult) {
    presenter.onTransferSuccess(result)
    dismiss()
  }

  override fun setListeners() {
    binding.sendButton.setOnClickListener { onSendButtonClicked() }
    binding.editEmailInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The button follows whether the whole current text is a valid address, after any edit.
        binding.sendButton.isEnabled = Patterns.EMAIL_ADDRESS.matcher(s!!).matches()
        // Any earlier server error is cleared as soon as the user edits the address.
        binding.editEmailContainer.error = null
      }

      override fun afterTextChanged(s: Editable?) {
      }
    })
  }

  private fun setTicketId(ticketId: Int) {
    presenter.ticketId = ticketId
  }

  private fun onSendButtonClicked() {
    presenter.onTransferCheck(binding.editEmailInput.text?.trim().toString())
  }

  /**
   * Lets the host observe the presenter's LiveData for the transferred ticket result.
   */
  fun getResultLiveData(): MutableLiveData<MyTicketResult> = presenter.resultLiveData

  @Subscribe
  fun onEvent(result: TransferCheckUserResult) {
    // EventBus picks the overload by the posted object's type, so each onEvent method handles
    // exactly one kind of reply.
    presenter.onCheckResponse(result)
  }

  @Subscribe
  fun onEvent(errorMessage: String) {
    // A plain string event is treated as an error: loading ends and the text is shown under the
    // email field.
    hideLoading()
    binding.editEmailContainer.error = errorMessage
  }

  @Subscribe
  fun onEvent(exception: ServerException) {
    hideLoading()
    binding.editEmailContainer.error = exception.message
  }

  @Subscribe
  fun onEvent(result: MyTicketResult) {
    presenter.onTransferResponse(result)
  }

  companion object {
    private const val ARG_TICKET_ID = "ARG_TICKET_ID"
    fun show(
      manager: FragmentManager,
      fragment: TicketTransferFragment?,
      ticketId: Int
    ) {
      try {
        // Flushes pending transactions so findFragmentByTag also sees a sheet whose commit is
        // still queued.
        manager.executePendingTransactions()
        val ft = manager.beginTransaction()
        val oldFragment = manager.findFragmentByTag(
          TicketTransferFragment::class.java.simpleName
        )

        // Removing the earlier sheet in the same transaction keeps at most one sheet under this
        // tag.
        if (null != oldFragment) {
          ft.remove(oldFragment)
        }
        ft.addToBackStack(null)

        manager.executePendingTransactions()

        // When fragment is null, show is never called, so the transaction with the removal is
        // never committed.
        fragment?.arguments = bundleOf(ARG_TICKET_ID to ticketId)
        fragment?.show(ft, TicketTransferFragment::class.java.simpleName)
      } catch (ex: Exception) {
        Firebase.crashlytics.recordException(ex)
        CustomApplication.logger.e(ex.message ?: "Exception", ex)
      }
    }
  }
}
