/*
 * Shows the user's saved cards with their last digits and a flag icon, and reports a tap with the
 * card id and its current adapter position. The caller can later pass that position to deleteCard.
 * deleteCard removes that index from the backing list and animates the removal. The list therefore
 * must allow removal, and the position must still match the list.
 */
package com.jalneno.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.server.UserCardResult
import com.jalneno.R
import com.jalneno.databinding.ViewProfileCreditCardItemBinding

class CreditCardListAdapter(
    private var cardsList: List<UserCardResult>,
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<CreditCardListAdapter.CardViewHolder>() {

    interface OnItemClickListener {
        fun onCardSelected(cardId: Int, cardPosition: Int)
    }

    inner class CardViewHolder(
        private val binding: ViewProfileCreditCardItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = itemView.context
        fun bind(card: UserCardResult) {
            binding.cardNumber.text =
                context.resources.getString(
                    R.string.credit_card_number,
                    card.last_digits
                )
            // The drawable is found by name at bind time; for example, a flag of visa looks up
            // ic_card_flag_visa_white among the app package's drawables.
            val mDrawableName = "ic_card_flag_${card.flag}_white"
            binding.cardFlagLogo.setImageResource(
                context.resources.getIdentifier(
                    mDrawableName,
                    "drawable", context.packageName
                )
            )
            binding.root.setOnClickListener {
                // bindingAdapterPosition is read when the row is tapped, not when it is bound, so
                // it reflects shifts caused by earlier deletions.
                listener.onCardSelected(card.id, bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = ViewProfileCreditCardItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) =
        holder.bind(cardsList[position])

    override fun getItemCount(): Int {
        return cardsList.size
    }

    fun deleteCard(deletedCardPosition: Int) {
        (cardsList as MutableList).removeAt(deletedCardPosition)
        // Only the removed row is animated out, and rows after it move up by one, so positions
        // held from before the removal are one too high for those rows.
        notifyItemRemoved(deletedCardPosition)
    }
}
