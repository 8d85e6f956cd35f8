package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.server.UserCardResult
import com.jalneno.R
import com.jalneno.databinding.ViewRegisteredCreditCardListItemBinding

/**
 * The user's saved cards on the payment-method list: flag, last digits, holder and the number of
 * installments the order allows. A tap reports the row's position.
 */
class RegisteredCreditCardListAdapter(
    private val cardsList: List<UserCardResult>,
    private val installmentListSize: Int,
    private val listener: Listener
) : RecyclerView.Adapter<RegisteredCreditCardListAdapter.CardViewHolder>() {

    interface Listener {
        fun onRegisteredCardSelected(position: Int)
    }

    inner class CardViewHolder(private val binding: ViewRegisteredCreditCardListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(card: UserCardResult) {
            val resources = binding.root.resources
            binding.cardNumber.text = resources.getString(R.string.credit_card_number, card.last_digits)
            binding.textEventListItemPlace.text = card.holder_name
            // Every card shows the same count, the one given to the adapter.
            binding.cardInstallment.text = resources.getString(R.string.installment_times, installmentListSize.toString())
            binding.flagLogo.setImageResource(
                resources.getIdentifier("ic_card_flag_${card.flag}_white", "drawable", binding.root.context.packageName)
            )
            // The position is read when the tap happens, so it matches the current adapter
            // position.
            binding.root.setOnClickListener { listener.onRegisteredCardSelected(bindingAdapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardViewHolder(
        ViewRegisteredCreditCardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) = holder.bind(cardsList[position])

    override fun getItemCount() = cardsList.size
}
