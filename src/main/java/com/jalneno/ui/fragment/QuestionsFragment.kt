/*
 * Shows the ticket questions of an order, which arrive as a JSON navigation argument, and passes
 * each answer and the confirm tap on to the presenter. The presenter drives the screen through the
 * QuestionsView callbacks. setQuestionsAnswers writes answers onto the checkout event in the
 * CheckoutViewModel shared across the checkout graph, and showUserAddressView moves on to the
 * address screen. onCreate attaches the view to the presenter before it counts the questions and
 * fills the list.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.data.mapper.TicketQuestionsMapper
import com.data.model.tickets.OrderQuestions
import com.data.model.tickets.server.QuestionAnswerParams
import com.google.gson.Gson
import com.jalneno.R
import com.jalneno.databinding.FragmentQuestionsBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.presenter.QuestionsPresenter
import com.jalneno.ui.activity.MainActivity
import com.jalneno.ui.adapter.QuestionsWrapperAdapter
import com.jalneno.util.showMessage
import com.jalneno.view.QuestionsView
import com.jalneno.viewmodel.CheckoutViewModel
import javax.inject.Inject

public class QuestionsFragment : BaseFragment<FragmentQuestionsBinding>(), QuestionsView {

    @Inject
    lateinit var presenter: QuestionsPresenter
    private val args: QuestionsFragmentArgs by navArgs()
    /**
     * Decoded only on first read, which happens in onCreate, so malformed JSON in the argument
     * fails there.
     */
    private val orderQuestions: OrderQuestions by lazy {
        Gson().fromJson(args.orderQuestions, OrderQuestions::class.java)
    }
    /**
     * Scoped to the checkout navigation graph, so other destinations in that graph see the same
     * answers.
     */
    private val model: CheckoutViewModel by navGraphViewModels(R.id.checkout)

    override fun getViewBinding(): FragmentQuestionsBinding {
        return FragmentQuestionsBinding.inflate(layoutInflater);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches the view before the presenter calls below, so the presenter has a view to call
        // back into.
        presenter.takeView(this)
        presenter.calculateQuestionsQuantity(orderQuestions.ticketsQuestions)
        initQuestionList(orderQuestions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setVisibility(View.VISIBLE)
    }

    override fun initQuestionList(orderQuestions: OrderQuestions) {
        var adapter = QuestionsWrapperAdapter(requireContext())
        binding.recyclerQuestionList.adapter = adapter;
        // Each answer a row reports goes straight to the presenter; the fragment keeps no copy of
        // it.
        adapter.setListener { params ->
            presenter.onAnswerFetched(params)
        }
        // Built from the same ticketsQuestions list that was counted in onCreate, tagged with
        // positions by the mapper.
        adapter.addAll(TicketQuestionsMapper.toTicketListWithPosition(orderQuestions.ticketsQuestions))
    }

    /**
     * The error is a string resource id. This requires MainActivity as the host, because any other
     * host makes the cast throw.
     */
    override fun showError(error: Int) {
        (activity as MainActivity).showMessage(resources.getString(error))
    }

    override fun showUserAddressView() {
        // No storeId is passed, so the address screen receives the default of -1.
        findNavController().safeNavigate(QuestionsFragmentDirections.actionQuestionsScreenToAddressScreen())
    }

    override fun setQuestionsAnswers(questionsAnswers: List<QuestionAnswerParams>) {
        // If eventCheckout holds no value yet, the answers are not stored anywhere.
        model.eventCheckout.value?.questionsAnswers = questionsAnswers
    }

    override fun setListeners() {
        binding.floatingButton.setOnClickListener {
            presenter.questionsConfirmClicked()
        }
    }

    fun setVisibility(visibility: Int) {
        binding.recyclerQuestionList.visibility = visibility
    }
}
