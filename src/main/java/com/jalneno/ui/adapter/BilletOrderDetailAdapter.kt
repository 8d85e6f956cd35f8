/*
 * Shows each installment of an order as a row with its due date and amount, and switches each row
 * between two modes based on whether the installment already has a billet. With a billet, the copy
 * and share actions pass the first billet's barcode to the InstallmentListener. Without one, only
 * the generate action is shown, and it passes the whole installment back. Rows are read by index
 * from the list that items also exposes. A copy tap swaps the copy icon to a "copied" drawable and
 * restores it three seconds later on the main thread.
 */
package com.jalneno.ui.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.EventOrderDetail
import com.data.util.CommonsUtils
import com.jalneno.R
import com.jalneno.databinding.ViewBilletOrderDetailListItemBinding
import com.jalneno.extensions.formatBRL
import com.jalneno.extensions.invisible
import com.jalneno.extensions.visible
import com.jalneno.ui.fragment.InstallmentListener

class BilletOrderDetailAdapter(
    private var installmentList: List<EventOrderDetail.OrderInstallment>,
    private val listener: InstallmentListener,
) : RecyclerView.Adapter<BilletOrderDetailAdapter.BilletOrderDetailListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BilletOrderDetailListViewHolder {
        val binding = ViewBilletOrderDetailListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return BilletOrderDetailListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BilletOrderDetailListViewHolder, position: Int) {
        holder.bind(installmentList[position])
    }

    override fun getItemCount(): Int {
        return installmentList.size
    }

    /**
     * Returns the same list the rows are bound from, so callers see the installments in row order.
     */
    val items: List<EventOrderDetail.OrderInstallment>
        get() = installmentList

    inner class BilletOrderDetailListViewHolder(
        private val binding: ViewBilletOrderDetailListItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = itemView.context
        /**
         * Recycled holders get their visibility and click listeners reset, because this method
         * hides the actions that do not apply to the bound installment.
         */
        fun bind(installment: EventOrderDetail.OrderInstallment) {
            // The due date arrives as "yyyy-MM-dd HH:mm:ss" text, is parsed, and is re-rendered as
            // "dd/MM/yyyy" before going into the expiration string resource, so the time part is
            // dropped.
            binding.expirationDate.text = context.resources.getString(
                R.string.expiration,
                CommonsUtils.dateToString(
                    "dd/MM/yyyy",
                    CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", installment.expirationDate)
                )
            )
            binding.billetValue.text = installment.amount?.formatBRL()
            // Only the first billet is used; a null or empty billets list falls through to the run
            // branch, which shows the generate action.
            installment.billets?.firstOrNull()?.let { billet ->
                binding.generateInstallment.invisible()
                binding.generateInstallment.setOnClickListener(null)
                binding.copyContent.visible()
                binding.copyContent.setOnClickListener {
                    onCopyBarCodeClicked()
                    // A null barcode is sent as an empty string, so the listener gets a non-null
                    // value in both the copy and the share path.
                    listener.onCopyClicked(billet.barcode.orEmpty())
                }
                binding.share.visible()
                binding.share.setOnClickListener {
                    listener.onShareClicked(billet.barcode.orEmpty())
                }
            } ?: run {
                binding.copyContent.invisible()
                binding.copyContent.setOnClickListener(null)
                binding.share.invisible()
                binding.share.setOnClickListener(null)
                binding.generateInstallment.visible()
                binding.generateInstallment.setOnClickListener {
                    listener.onGenerateInstallmentClicked(installment)
                }
            }
        }

        /**
         * Hides the icon, sets the copied drawable and shows it again, then posts a restore to the
         * main looper that runs 3000 ms later with the same hide, set, show steps.
         */
        private fun onCopyBarCodeClicked() {
            binding.copyContent.invisible()
            binding.copyContent.setImageResource(R.drawable.ic_copied_barcode)
            binding.copyContent.visible()
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    binding.copyContent.invisible()
                    binding.copyContent.setImageResource(R.drawable.ic_copy_content_alternative)
                    binding.copyContent.visible()
                },
                3000
            )
        }
    }
}
