/*
 * Lists the user's saved cards and lets them delete one. The fragment attaches to the presenter
 * and requests cards in onCreate, showing a loader. The UserCardsResponse handler hides the
 * loader, then shows either the adapter or three empty-state views. Deleting goes through a
 * confirmation question. The presenter is then told about the SingleResponse and calls
 * deleteCardOnAdapter, which removes the row by position.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import com.data.model.tickets.server.SingleResponse
import com.data.model.tickets.server.UserCardResult
import com.data.model.tickets.server.UserCardsResponse
import com.jalneno.R
import com.jalneno.databinding.FragmentMyCardsBinding
import com.jalneno.extensions.visible
import com.jalneno.presenter.MyCardsPresenter
import com.jalneno.ui.activity.MainActivity
import com.jalneno.ui.adapter.CreditCardListAdapter
import com.jalneno.util.DialogUtils
import com.jalneno.view.MyCardsView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class MyCardsFragment : BaseFragment<FragmentMyCardsBinding>(),
    MyCardsView,
    CreditCardListAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: MyCardsPresenter

    private lateinit var adapter: CreditCardListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.takeView(this)
        // The request starts before the view exists, so the response handler is what touches the
        // binding.
        fetchCards()
    }

    private fun initCardsList(cardsList: List<UserCardResult>) {
        adapter = CreditCardListAdapter(cardsList, this)
        binding.recyclerMyCardsList.adapter = adapter
        binding.recyclerMyCardsList.scheduleLayoutAnimation()
    }

    private fun fetchCards() {
        showLoading()
        presenter.fetchCards()
    }

    override fun onCardSelected(cardId: Int, cardPosition: Int) {
        // The lambda handed to the question dialog sends the delete. It passes the id for the
        // request and the position for later removal from the adapter.
        DialogUtils.showQuestion(
            activity as MainActivity,
            getString(R.string.card_delete_message),
            R.string.no,
            R.string.yes
        ) { presenter.deleteUserCard(cardId, cardPosition) }
    }

    override fun deleteCardOnAdapter(deletedCardPosition: Int) {
        // The position is the one captured when the card was tapped, so it assumes the list has
        // not shifted since then.
        adapter.deleteCard(deletedCardPosition)
    }

    override fun getViewBinding() = FragmentMyCardsBinding.inflate(layoutInflater)

    @Subscribe
    fun onEvent(cardsResponse: UserCardsResponse) {
        hideLoading()
        if (cardsResponse.result.isEmpty()) {
            binding.noCardsImage.visible()
            binding.noCardsTitle.visible()
            binding.noCardsDescription.visible()
        } else initCardsList(cardsResponse.result)
    }

    @Subscribe
    fun onEvent(cardDeleteResponse: SingleResponse) {
        // The deleted position is not handled here. It comes back through deleteCardOnAdapter.
        presenter.onCardDeleted()
    }
}
