package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.Installment
import com.jalneno.databinding.ViewInstallmentListItemBinding
import com.jalneno.extensions.formatBRL

/**
 * The installment choices of an order: the count, the value of each and the total with interest,
 * as the server described them. A tap reports the chosen installment.
 */
class InstallmentListAdapter(
    private val installments: List<Installment>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<InstallmentListAdapter.InstallmentViewHolder>() {

    interface OnItemClickListener {
        fun onInstallmentSelected(installment: Installment)
    }

    inner class InstallmentViewHolder(private val binding: ViewInstallmentListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(installment: Installment) {
            // A null count shows as "1x"; a count of 3 shows "3x".
            binding.installmentNumber.text = "${installment.installment ?: 1}x"
            // A null amount leaves the value empty rather than showing a zero.
            binding.installmentValue.text = installment.installmentAmount?.formatBRL() ?: ""
            // The interest text is the server's description, shown as sent, with no local
            // calculation.
            binding.installmentInterest.text = installment.description
            binding.root.setOnClickListener { listener.onInstallmentSelected(installment) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InstallmentViewHolder(
        ViewInstallmentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) = holder.bind(installments[position])

    override fun getItemCount() = installments.size
}
