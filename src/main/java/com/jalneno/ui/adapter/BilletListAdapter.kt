package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.data.model.store.server.StorePaymentBilletResponse
import com.data.model.tickets.PaymentTransaction
import com.data.util.CommonsUtils
import com.jalneno.R
import com.jalneno.databinding.ViewBilletListItemBinding
import com.jalneno.extensions.gone

/**
 * The billets of a paid order, one row each: the barcode to copy, a share button and the due date.
 * An event order's billets come as its payment transactions; a store order's as store billets.
 */
class BilletListAdapter(
    private val payments: List<PaymentTransaction>,
    private val listener: Listener,
    private val storeBillets: List<StorePaymentBilletResponse.Billet> = emptyList(),
) : RecyclerView.Adapter<BilletListAdapter.BilletViewHolder>() {

    interface Listener {
        fun onCopyBarCodeClicked(barCode: String)
        fun onShareClicked(barCode: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BilletViewHolder(
        ViewBilletListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: BilletViewHolder, position: Int) {
        // Payments come first, then store billets. With 2 payments and 3 billets, positions 0–1
        // are payments and 2–4 are billets at index position − 2.
        if (position < payments.size) {
            val payment = payments[position]
            // Turns the server's "yyyy-MM-dd HH:mm:ss" text into "dd/MM/yyyy". A null expiration
            // date stays null, and bind then hides the date group.
            val date = payment.billetExpirationDate?.let {
                CommonsUtils.dateToString("dd/MM/yyyy", CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", it))
            }
            // A missing bar code shows, copies and shares as an empty string.
            holder.bind(payment.billetBarCode.orEmpty(), date)
        } else {
            val billet = storeBillets[position - payments.size]
            // A store billet's expiration is shown as the server sent it, without reformatting.
            holder.bind(billet.barcode.orEmpty(), billet.expiration)
        }
    }

    override fun getItemCount() = payments.size + storeBillets.size

    inner class BilletViewHolder(private val binding: ViewBilletListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(barCode: String, expiration: String?) {
            binding.copyBarCode.text = barCode
            binding.copyBarCode.setOnClickListener { listener.onCopyBarCodeClicked(barCode) }
            binding.buttonShare.setOnClickListener { listener.onShareClicked(barCode) }
            if (expiration == null) {
                binding.dateGroup.gone()
            } else {
                binding.expirationDate.text = itemView.context.getString(R.string.expiration, expiration)
            }
        }
    }
}
