/*
 * Shows the account deletion screen, and switches it to an account recovery screen when the cached
 * user already has a deletion date. The delete button opens a confirmation dialog before asking
 * the presenter to delete. The recover button shows loading before asking the presenter to
 * recover. Results come back as EventBus events handled by the two onEvent methods, which hide
 * loading, update the user held in CustomApplication and show a dialog whose callback navigates
 * up.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.data.model.AccountDeleteDetails
import com.data.model.tickets.server.DeleteUserAccountResponse
import com.data.model.tickets.server.RecoverUserAccountResponse
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentDeleteUserAccountBinding
import com.jalneno.extensions.formatExtendedDateTime
import com.jalneno.extensions.invisible
import com.jalneno.extensions.visible
import com.jalneno.presenter.DeleteUserAccountPresenter
import com.jalneno.util.DialogUtils
import com.jalneno.view.DeleteUserAccountView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class DeleteUserAccountFragment : BaseFragment<FragmentDeleteUserAccountBinding>(),
    DeleteUserAccountView {

    @Inject
    lateinit var presenter: DeleteUserAccountPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches this fragment to the presenter before setupLayout builds the screen.
        presenter.takeView(this)

        setupLayout()
    }

    override fun setListeners() {
        super.setListeners()

        binding.apply {
            deleteAccountButton.setOnClickListener {
                // Deletion is requested only from the trailing lambda given to the confirmation
                // dialog, not directly from the click.
                DialogUtils.showQuestionWithTitle(
                    requireContext(),
                    getString(R.string.delete_account_confirmation_title),
                    getString(R.string.delete_account_confirmation_text),
                    R.string.cancel,
                    R.string.ok
                ) {
                    presenter.deleteUserAccount()
                }
            }

            recoverAccountButton.setOnClickListener {
                showLoading()
                presenter.recoverUserAccount()
            }
        }
    }

    // region Private methods and callbacks

    private fun setupLayout() {
        binding.apply {
            // Picks the mode from the cached user. A non-null deletedAt means a deletion is on
            // record, so the texts switch to recovery, the bold line shows that date and the
            // delete button is swapped for the recover button. If the user, its userDelete or
            // deletedAt is null, the default texts stay and the bold line shows the user's email.
            CustomApplication.application.user?.userDelete?.apply {
                deletedAt?.let {
                    title.text = getString(R.string.recover_account)
                    textOne.text = getString(R.string.recover_account_text_one)
                    textBold.text = it.formatExtendedDateTime()
                    textTwo.text = getString(R.string.recover_account_text_two)
                    deleteAccountButton.invisible()
                    recoverAccountButton.visible()
                } ?: run { textBold.text = CustomApplication.application.user?.email }
            } ?: run { textBold.text = CustomApplication.application.user?.email }
        }
    }

    // endregion

    private fun showDeletionSuccess(deletionDetails: AccountDeleteDetails) {
        DialogUtils.showMessageWithTitle(
            requireContext(),
            getString(R.string.delete_account_dialog_title),
            getString(
                R.string.delete_account_dialog_description,
                deletionDetails.deletedAt?.formatExtendedDateTime()
            )
        ) {
            findNavController().navigateUp()
        }
    }

    private fun showRecoverSuccess(message: String) {
        // Clears the deletion record on the cached user, so setupLayout shows delete mode again
        // the next time this screen is built.
        CustomApplication.application.user?.apply { userDelete = null }
        DialogUtils.showMessageWithTitle(
            requireContext(),
            getString(R.string.recover_account_dialog_title), message
        ) { findNavController().navigateUp() }
    }

    override fun getViewBinding() = FragmentDeleteUserAccountBinding.inflate(layoutInflater)

    @Subscribe
    fun onEvent(response: DeleteUserAccountResponse) {
        hideLoading()

        // Stores the returned details on the cached user even when they are null, so later reads
        // of userDelete see the server's answer.
        CustomApplication.application.user?.userDelete = response.deleteDetails

        // The success dialog appears only when details came back; otherwise loading is hidden and
        // the screen stays.
        response.deleteDetails?.let {
            showDeletionSuccess(it)
        }
    }

    @Subscribe
    fun onEvent(response: RecoverUserAccountResponse) {
        hideLoading()

        // Without a message nothing else happens: userDelete stays set and the screen is not left.
        response.message?.let {
            showRecoverSuccess(it)
        }
    }

}
