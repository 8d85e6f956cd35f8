/*
 * Lists the payment methods a checkout may use, for either an event ticket purchase or a store
 * order, and sends the user to the screen for the method they pick. The presenter gets this
 * fragment as its view in onCreate and starts server requests; their results come back as EventBus
 * events to the onEvent overloads, which pass them to the presenter or the shared model. The
 * overridden view methods show each method's container, and the registered cards list reports taps
 * back here. Store orders go through order value, then payment options, then, for a card, order
 * creation and installments; event orders either open a hosted checkout web view or fetch cards
 * and wallet.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.data.model.store.StoreCheckout
import com.data.model.store.server.GetOrderValueResponse
import com.data.model.store.server.StoreAddOrderResponse
import com.data.model.store.server.StoreGetCreditInstallmentsResponse
import com.data.model.store.server.StorePaymentOptionsResponse
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.UserCardsAndWallet
import com.data.model.tickets.server.UserCardResult
import com.data.model.tickets.server.WalletBalanceResponse
import com.google.gson.Gson
import com.ingresse.gateway.CheckoutParams
import com.ingresse.gateway.CheckoutWebViewListener
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentPaymentMethodsBinding
import com.jalneno.extensions.canDeviceUseTapPayment
import com.jalneno.extensions.isDarkMode
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.PaymentMethodsPresenter
import com.jalneno.ui.activity.MainActivity
import com.jalneno.ui.adapter.RegisteredCreditCardListAdapter
import com.jalneno.ui.dialog.TenerityBannerDialog
import com.jalneno.view.PaymentMethodsView
import com.jalneno.viewmodel.CheckoutViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * Acts both as the presenter's view and as the card list adapter's listener, so taps and results
 * both end in this class.
 */
class PaymentMethodsFragment : BaseFragment<FragmentPaymentMethodsBinding>(), PaymentMethodsView, RegisteredCreditCardListAdapter.Listener {

    /**
     * Assigned only in initCardsRecycler, once the user's cards have arrived.
     */
    private lateinit var adapter: RegisteredCreditCardListAdapter

    /**
     * onCreate calls takeView on it, so it must be set by then.
     */
    @Inject
    lateinit var presenter: PaymentMethodsPresenter

    /**
     * Lazy, so the reference read from the model on first access is kept for the fragment's life;
     * only event paths read it, because store checkouts have no event checkout.
     */
    private val eventCheckout: EventCheckout by lazy { model.currentEventCheckout }
    private val storeCheckout: StoreCheckout by lazy { model.storeCheckout }
    private val isStore: Boolean by lazy { model.isStore }

    /**
     * Scoped to the checkout navigation graph, so the payment code, order id, order value and
     * installments saved here are seen by the later payment screens in that graph.
     */
    private val model: CheckoutViewModel by navGraphViewModels(R.id.checkout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.takeView(this)
        // Only store checkouts start a request here; event checkouts start theirs once the view
        // exists.
        if (isStore) getStoreOrderValue()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.jalneno.CustomApplication.logger.i(
            message = "payment_methods_screen_loaded",
            attributes = mapOf("isStore" to isStore.toString())
        )
        // A store checkout has no event checkout: its methods come from the order value chain.
        if (isStore) return

        // A hosted checkout is used only when the event option asks for it and there is something
        // to pay; with amount 0 the normal method list is built even if paymentCheckout is true. A
        // null date id is sent as 0.
        if (eventCheckout.eventOption.paymentCheckout && eventCheckout.amount > 0) {
            presenter.doPayment(
                eventId = eventCheckout.eventId,
                addressId = model.addressId.value,
                couponCode =  model.couponCode.value,
                seatsToken = model.seatsToken.value,
                eventDateId = model.dateId.value ?: 0,
                eventCheckout.questionsAnswers
            )
        } else {
            setPaymentMethods()
        }
    }

    private fun getStoreOrderValue() {
        presenter.getStoreOrderValue(model.storeCheckout)
    }

    /**
     * itemCount counts as 0 while the recycler has no adapter, so a call made before
     * initCardsRecycler also hides the title.
     */
    override fun setCreditMethodVisibility(visibility: Int) {
        // The "my cards" title is hidden for store checkouts and whenever the list has no cards,
        // whatever visibility is requested.
        binding.myCardsTitle.visibility =
            if (isStore || (binding.registeredCardsRecycler.adapter?.itemCount ?: 0) == 0) {
                View.GONE
            } else View.VISIBLE
        binding.registeredCardsRecycler.visibility = visibility
        binding.creditCardTitle.visibility = visibility
        binding.newCreditCardContainer.visibility = visibility
    }

    override fun setTapMethodVisibility(visibility: Int) {
        // On a device that cannot use tap payment the container keeps whatever visibility it had
        // before.
        if (context.canDeviceUseTapPayment())
            binding.tapDebitCardContainer.visibility = visibility
    }

    override fun setBilletMethodVisibility(visibility: Int) {
        // otherMethodsTitle is shared by the billet, free, Ame, wallet, wallet plus Pix and Pix
        // setters, so the last call decides it: hiding free after showing billet hides the title
        // above a visible billet option.
        binding.otherMethodsTitle.visibility = visibility
        binding.billetMethodContainer.visibility = visibility
        // The installment label appears only for event checkouts with more than one billet
        // installment, for example a list of 3 gives the installment_times text with 3; with one
        // or none, label and divider stay as they were.
        if (!isStore && eventCheckout.installmentBilletList.size > 1) {
            binding.billetMethodInstallment.visibility = visibility
            binding.billetMethodDivider.visibility = visibility
            binding.billetMethodInstallment.text = resources.getString(R.string.installment_times, eventCheckout.installmentBilletList.size)
        }
    }

    override fun setFreeMethodVisibility(visibility: Int) {
        binding.otherMethodsTitle.visibility = visibility
        binding.freeMethodContainer.visibility = visibility
    }

    override fun setAmeMethodVisibility(visibility: Int) {
        binding.otherMethodsTitle.visibility = visibility
        binding.ameMethodContainer.visibility = visibility
    }

    /**
     * Both amounts arrive already formatted and are shown as given.
     */
    override fun setWalletMethodVisibility(
        visibility: Int,
        afterPayBalance: String,
        balance: String
    ) {
        binding.otherMethodsTitle.visibility = visibility
        binding.walletMethodContainer.visibility = visibility
        binding.walletBalanceValue.text = balance
        binding.walletMethodAfterBalance.text = resources.getString(R.string.your_balance_will_be, afterPayBalance)
    }

    override fun setWalletAndPixMethodVisibility(
        visibility: Int,
        pixValue: String,
        balance: String
    ) {
        binding.otherMethodsTitle.visibility = visibility
        binding.walletPlusPixMethodContainer.visibility = visibility
        binding.walletPlusPixBalanceValue.text = balance
        binding.walletPlusPixMethodPixValue.text = resources.getString(R.string.generated_pix_value, pixValue)
    }

    override fun setPixMethodVisibility(visibility: Int) {
        binding.otherMethodsTitle.visibility = visibility
        binding.pixMethodContainer.visibility = visibility
        // Same rule as billet: more than one Pix installment, event checkouts only.
        if (!isStore && eventCheckout.installmentPixList.size > 1) {
            binding.pixMethodInstallment.visibility = visibility
            binding.pixMethodDivider.visibility = visibility
            binding.pixMethodInstallment.text = resources.getString(R.string.installment_times, eventCheckout.installmentPixList.size)
        }
    }

    override fun setCheckoutVisibility(visibility: Int, checkoutUrl: String) {
        // Each call adds another back callback, whatever visibility is passed.
        setOnBackPressed()
        binding.checkoutWebView.visibility = visibility
        binding.checkoutWebView.setCheckoutWebViewListener(
            object : CheckoutWebViewListener {
                override fun onCheckoutSuccess(status: String?) {
                    // The banner needs the child fragment manager, so it is shown only while the
                    // fragment is still attached and only for the exact status "paid"; a timeout
                    // does nothing.
                    if (status == "paid" && isAdded) showTenerityBannerDialog()
                }

                override fun onTimeout() {}
            }
        )

        // The theme is read at call time; only the dark set passes innerBoxBackground and
        // innerBoxBorder.
        val checkoutParam = if (context.isDarkMode()) {
            // Dark theme colors
            CheckoutParams(
                checkoutUrl = checkoutUrl,
                locale = "pt-BR", // locale string
                layout = "mobile",
                padding = "0 16 16 16",
                primary = "F8F8F8", // primary color, hex without "#"
                subtitle = "B1B1B1", // subtitle text color, hex without "#"
                warning = "2280EF", // warning text color, hex without "#"
                success = "F8F8F8", // success text color, hex without "#"
                boxBackground = "1F2023", // boxBackground color, hex without "#"
                innerBoxBackground = "181818", // innerBoxBackground color, hex without "#"
                innerBoxBorder = "3C3D3F", // innerBoxBorder color, hex without "#"
                focusBorder = "55A1F2",
                inputBackground = "4B4B4B",
                inputBorder = "55A1F2",
                cardBackground = "55A1F2",
                dueDate = "4076E5"
            )
        } else {
            // Light theme colors
            CheckoutParams(
                checkoutUrl = checkoutUrl,
                locale = "pt-BR", // locale string
                layout = "mobile",
                padding = "0 16 16 16",
                primary = "212B36", // primary color, hex without "#"
                subtitle = "454F5B", // subtitle text color, hex without "#"
                warning = "2280EF", // warning text color, hex without "#"
                success = "4076E5", // success color, hex without "#"
                boxBackground = "FFFFFF", // boxBackground color, hex without "#"
                focusBorder = "E7EFFF66", // focusBorder color with alpha value, hex without "#"
                inputBackground = "C4CDD5",
                inputBorder = "4076E5",
                cardBackground = "4076E5",
                dueDate = "2558C0"
            )
        }

        binding.checkoutWebView.renderCheckout(checkoutParam)
    }

    override fun setVisible() {
        binding.paymentMethodsContainer.visible()
    }

    /**
     * The adapter gets the event checkout's installment count and reports a tapped card by its
     * position.
     */
    private fun initCardsRecycler(cardsList: List<UserCardResult>) {
        adapter = RegisteredCreditCardListAdapter(
            cardsList = cardsList,
            installmentListSize = eventCheckout.installmentList.size,
            this
        )
        binding.registeredCardsRecycler.adapter = adapter
    }

    private fun setPaymentMethods() {
        // With credit allowed, cards and wallet are fetched together and come back as
        // UserCardsAndWallet; otherwise only the wallet balance is fetched.
        if (eventCheckout.eventOption.paymentCredit) presenter.fetchCardsAndWallet()
        else presenter.fetchUserWalletBalance()
    }

    override fun setListeners() {
        binding.billetMethodContainer.setOnClickListener { onBilletMethodClicked() }
        binding.newCreditCardContainer.setOnClickListener { onNewCreditCardMethodClicked() }
        binding.tapDebitCardContainer.setOnClickListener { onTapDebitCardMethodClicked() }
        binding.ameMethodContainer.setOnClickListener { onAmeMethodClicked() }
        binding.freeMethodContainer.setOnClickListener { onFreeMethodClicked() }
        binding.walletMethodContainer.setOnClickListener { onWalletMethodClicked() }
        binding.walletPlusPixMethodContainer.setOnClickListener { onWalletAndPixMethodClicked() }
        binding.pixMethodContainer.setOnClickListener { onPixMethodClicked() }
    }

    /**
     * For a store, the credit card code is saved first; the order is added only when a logged-in
     * user id exists, and the next screen opens later from the installments response, not from
     * here.
     */
    private fun onNewCreditCardMethodClicked() {
        if (isStore) {
            setStoreCheckoutPaymentCode("ingresse_credit_card")
            CustomApplication.application.user?.id?.let { id ->
                model.storeTicketeiraId = id
                presenter.addStoreOrder(model.storeCheckout)
            }
        } else {
            val action = PaymentMethodsFragmentDirections.actionPaymentMethodsScreenToPaymentNewCardScreen()
            findNavController().safeNavigate(action)
        }
    }
    private fun onTapDebitCardMethodClicked() {
        com.jalneno.CustomApplication.logger.i(
            message = "tap_debit_method_clicked",
            attributes = mapOf("isStore" to isStore.toString())
        )

        // The tap screen gets true as its navigation argument.
        val action = PaymentMethodsFragmentDirections.actionPaymentMethodsScreenToPaymentTapScreen(true)
        findNavController().safeNavigate(action)
    }

    private fun onBilletMethodClicked() {
        // The billet payment code is saved for event checkouts too, though only store flows are
        // shown reading it.
        setStoreCheckoutPaymentCode("ingresse_bank_slip")
        val action = PaymentMethodsFragmentDirections.actionPaymentMethodsScreenToPaymentBilletScreen()
        findNavController().safeNavigate(action)
    }

    private fun onAmeMethodClicked() {
        val action = PaymentMethodsFragmentDirections.actionPaymentMethodsScreenToPaymentAmeScreen()
        findNavController().safeNavigate(action)
    }

    private fun onFreeMethodClicked() {
        val action = PaymentMethodsFragmentDirections.actionPaymentMethodsScreenToPaymentFreeScreen()
        findNavController().safeNavigate(action)
    }

    private fun onWalletMethodClicked() {
        // The balance held by the presenter is handed to the wallet screen as a Long argument.
        val action = PaymentMethodsFragmentDirections.actionPaymentMethodsScreenToPaymentWalletScreen(
            presenter.walletBalance.toLong()
        )
        findNavController().safeNavigate(action)
    }

    private fun onWalletAndPixMethodClicked() {
        val action = PaymentMethodsFragmentDirections.actionPaymentMethodsScreenToPaymentWalletAndPixScreen(
            presenter.walletBalance.toLong()
        )
        findNavController().safeNavigate(action)
    }

    private fun onPixMethodClicked() {
        // Saves the Pix code before navigating, as billet does.
        setStoreCheckoutPaymentCode("ingresse_pix")
        val action = PaymentMethodsFragmentDirections.actionPaymentMethodsScreenToPaymentPixScreen()
        findNavController().safeNavigate(action)
    }

    private fun setStoreCheckoutPaymentCode(paymentCode: String) {
        model.saveStorePaymentCode(paymentCode)
    }

    override fun onRegisteredCardSelected(position: Int) {
        // The position indexes presenter.userCards, which matches the list because both come from
        // the same cards in the UserCardsAndWallet event; the card travels as JSON text.
        val json = Gson().toJson(presenter.userCards[position])
        val action =
            PaymentMethodsFragmentDirections.actionPaymentMethodsScreenToPaymentRegisteredCardScreen(selectedCard = json)

        findNavController().safeNavigate(action)
    }

    override fun getViewBinding(): FragmentPaymentMethodsBinding = FragmentPaymentMethodsBinding.inflate(layoutInflater)

    private fun setOnBackPressed() {
        // Bound to this fragment's lifecycle, so the callback goes away with it; back then ends
        // the purchase through MainActivity instead of leaving this screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            (activity as? MainActivity)?.onPurchaseConcluded(this@PaymentMethodsFragment)
        }
    }

    private fun showTenerityBannerDialog() {
        TenerityBannerDialog.show(childFragmentManager)
    }

    //region EventBus Events
    @Subscribe
    fun onEvent(walletBalance: Double) {
        // The balance is stored before the methods are worked out, so the wallet options can use
        // it.
        presenter.onWalletFetched(walletBalance)
        presenter.setTicketPaymentMethods(eventCheckout)
    }

    @Subscribe
    fun onEvent(userCardsAndWallet: UserCardsAndWallet) {
        // Cards and balance go to the presenter and the recycler is built before the methods are
        // set, so the credit section sees the real card count.
        presenter.onCardsFetched(userCardsAndWallet.cards)
        presenter.onWalletFetched(userCardsAndWallet.walletBalance)
        initCardsRecycler(userCardsAndWallet.cards)
        presenter.setTicketPaymentMethods(eventCheckout)
    }

    @Subscribe
    fun onEvent(walletBalance: WalletBalanceResponse.Result) {
        // Same as the plain Double event, with the balance taken from the response result.
        presenter.onWalletFetched(walletBalance.balance)
        presenter.setTicketPaymentMethods(eventCheckout)
    }

    @Subscribe
    fun onEvent(storePaymentOptionsResponse: StorePaymentOptionsResponse) {
        // Ends the store listing chain: the server's options decide which store methods are shown.
        presenter.setStorePaymentMethods(storePaymentOptionsResponse.paymentOptions)
    }

    @Subscribe
    fun onEvent(storeGetCreditInstallmentsResponse: StoreGetCreditInstallmentsResponse) {
        // Null installments keep any list saved earlier, but the new card screen opens either way.
        storeGetCreditInstallmentsResponse.installments?.let { model.saveStoreInstallmentList(it) }
        val action = PaymentMethodsFragmentDirections.actionPaymentMethodsScreenToPaymentNewCardScreen()
        findNavController().safeNavigate(action)
    }

    @Subscribe
    fun onEvent(storeAddOrderResponse: StoreAddOrderResponse) {
        // Without an order id the chain stops here, so no installments are fetched and the screen
        // stays put.
        storeAddOrderResponse.result?.orderId?.let { orderId ->
            model.saveStoreOrderId(orderId)
            presenter.fetchStoreCreditInstallments(
                storeId = storeCheckout.storeId,
                orderId = orderId.toInt()
            )
        }
    }

    @Subscribe
    fun onEvent(getOrderValueResponse: GetOrderValueResponse) {
        // A missing total keeps the earlier saved value. Payment options are still fetched.
        getOrderValueResponse.result?.amountTotal?.let { value ->
            model.saveStoreOrderValue(value)
        }
        // Runs even when no total arrived, asking for the store's payment options by its id.
        model.storeCheckout.let { storeCheckout ->
            presenter.fetchStorePaymentsOptions(storeCheckout.storeId)
        }
    }

    @Subscribe
    fun onEvent(paymentOrderResult: PaymentOrderResult) {
        // Only the first transaction's checkoutUrl is used; a null transaction list or null URL
        // leaves the screen unchanged, and so does an empty list.
        val checkoutUrl = paymentOrderResult.transactions?.getOrNull(0)?.checkoutUrl
        // The presenter turns the URL into the hosted checkout shown in the web view.
        checkoutUrl?.let { presenter.setCheckoutPayment(it) }
    }

    //endregion
}
