/*
 * Shows the wallet balance and its transaction history, lets the user hide or reveal the balance,
 * and opens the deposit screen with the same balance string. The balance comes in as a navigation
 * argument and is read once. The history is requested through the presenter, and a
 * WalletHistoryResponse delivered through EventBus is passed back to the presenter.
 * initHistoryAdapter and setNoTransactionLayout are the view callbacks that show either a list or
 * an empty state.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.data.model.tickets.server.WalletHistoryResponse
import com.jalneno.R
import com.jalneno.databinding.FragmentWalletHistoryBinding
import com.jalneno.extensions.gone
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.WalletHistoryPresenter
import com.jalneno.ui.adapter.WalletHistoryListAdapter
import com.jalneno.ui.decoration.VerticalSpaceItemDecoration
import com.jalneno.view.WalletHistoryView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class WalletHistoryFragment() : BaseFragment<FragmentWalletHistoryBinding>(),
    WalletHistoryView {

    @Inject
    lateinit var presenter: WalletHistoryPresenter

    private val args: WalletHistoryFragmentArgs by navArgs()

    /**
     * Lazy, so the argument Bundle is parsed on first use. The same string then feeds both
     * setBalance and the deposit navigation.
     */
    private val walletBalance: String by lazy { args.walletBalance }

    /**
     * True means amountShown is visible. It starts as shown, and each click on balanceTitle flips
     * it.
     */
    private var isBlackCoinBalanceVisible = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before fetchHistory, so the presenter already holds this fragment
        // when the request starts.
        presenter.takeView(this)
        fetchHistory()
        setBalance(walletBalance)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyBinding()
    }

    override fun setListeners() {
        with(binding) {

            balanceTitle.setOnClickListener {
                onRevealBalanceClicked()
            }

            buttonDeposit.setOnClickListener {
                onWalletDepositClicked()
            }
        }
    }

    private fun onWalletDepositClicked() {
        findNavController().safeNavigate(
            WalletHistoryFragmentDirections.actionWalletHistoryToWalletDeposit(walletBalance)
        )
    }

    private fun onRevealBalanceClicked() {
        // When the amount is visible, a click hides it and sets the end drawable to ic_unhidden.
        // The else branch restores ic_hidden and shows the amount again.
        if (isBlackCoinBalanceVisible) {
            binding.balanceTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_unhidden,
                0
            )
            binding.amountShown.gone()
            binding.amountHidden.visible()
            isBlackCoinBalanceVisible = false
        } else {
            binding.balanceTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_hidden,
                0
            )
            binding.amountShown.visible()
            binding.amountHidden.gone()
            isBlackCoinBalanceVisible = true
        }
    }

    private fun fetchHistory() {
        presenter.fetchHistory()
    }

    override fun initHistoryAdapter(walletHistoryList: List<Any>) {
        // Passes 30 as the spacing value. hideLoading runs before the list is made visible, so the
        // loader is gone when the list appears.
        binding.historyList.addItemDecoration(VerticalSpaceItemDecoration(30))
        binding.historyList.adapter = WalletHistoryListAdapter(walletHistoryList)
        hideLoading()
        binding.historyList.visible()
    }

    private fun setBalance(balance: String) {
        binding.amountShown.text = balance
    }

    override fun setNoTransactionLayout() {
        binding.noTransactionsContainer.visible()
    }

    override fun getViewBinding(): FragmentWalletHistoryBinding {
        return FragmentWalletHistoryBinding.inflate(layoutInflater)
    }

    @Subscribe
    fun onEvent(walletHistoryResponse: WalletHistoryResponse) {
        // Only result.transactions is forwarded to the presenter; no other field of the response
        // is read here.
        presenter.onHistoryFetched(walletHistoryResponse.result.transactions)
    }
}
