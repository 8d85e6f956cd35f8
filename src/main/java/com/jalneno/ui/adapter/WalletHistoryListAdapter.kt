/*
 * Shows a wallet history list in which String elements are date headers and all other elements are
 * transactions. The row type comes from the element's runtime type, so `getItemViewType` and
 * `onBindViewHolder` must test it the same way for each holder cast to succeed. Transaction rows
 * are coloured as a credit or a debit according to the transaction's icon name.
 */
package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.server.WalletHistoryResponse
import com.jalneno.R
import com.jalneno.databinding.ViewWalletHistoryHeaderBinding
import com.jalneno.databinding.ViewWalletHistoryItemBinding
import com.jalneno.extensions.formatBRL

class WalletHistoryListAdapter(
    private var historyList: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the only two row types. `onCreateViewHolder` treats any value other than the
     * header type as an item.
     */
    object ViewTypes {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewTypes.VIEW_TYPE_HEADER -> {
                val binding = ViewWalletHistoryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WalletHistoryHeaderViewHolder(binding)
            }
            else -> { // VIEW_TYPE_ITEM
                val binding = ViewWalletHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WalletHistoryItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This uses the same String test as `getItemViewType`, so the holder built for this
        // position has the class being cast to.
        if (historyList[position] is String) {
            val headerHolder = holder as WalletHistoryHeaderViewHolder
            headerHolder.bind(historyList[position] as String)
        } else {
            val itemHolder = holder as WalletHistoryItemViewHolder
            // Every non-String element is cast to a transaction, so the list may hold only these
            // two kinds.
            itemHolder.bind(historyList[position] as WalletHistoryResponse.Result.Transaction)
        }
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (historyList[position] is String) ViewTypes.VIEW_TYPE_HEADER else ViewTypes.VIEW_TYPE_ITEM
    }

    inner class WalletHistoryHeaderViewHolder(
        private val binding: ViewWalletHistoryHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(header: String) {
            binding.date.text = header
        }
    }

    inner class WalletHistoryItemViewHolder(
        private val binding: ViewWalletHistoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This captures the layout's colour state list when the holder is created, before any bind
         * recolours it. A debit row can then undo the green left by an earlier credit bound to the
         * same recycled holder.
         */
        private val defaultValueColors = binding.itemValue.textColors

        fun bind(historyItem: WalletHistoryResponse.Result.Transaction) {
            binding.apply {
                itemDescription.text = historyItem.walletHistory.name
                itemValue.text = historyItem.amount.formatBRL()
                // This is null when the transaction has no order or the order has no event.
                itemMethod.text = historyItem.order?.event?.name
                date.text = historyItem.createdAt

                // Only the "plus-circle" icon is shown as a credit: credit icon, success colour,
                // and the method text replaced by the billet string. Other rows set the debit
                // icon and restore the layout's original value colour.
                if (historyItem.walletHistory.icon == "plus-circle") {
                    itemIcon.setImageResource(R.drawable.ic_wallet_credit)
                    itemValue.setTextColor(ContextCompat.getColor(itemView.context, R.color.greenSuccess))
                    itemMethod.setText(R.string.billet)
                } else {
                    itemIcon.setImageResource(R.drawable.ic_wallet_debit)
                    itemValue.setTextColor(defaultValueColors)
                }
            }
        }
    }

    /**
     * Returns the list the adapter displays, not a copy made here.
     */
    fun getItems(): List<Any> = historyList
}
