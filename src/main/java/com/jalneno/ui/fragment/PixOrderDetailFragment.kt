package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.EventOrderDetail
import com.data.model.tickets.PixInfo
import com.data.util.CommonsUtils
import com.jalneno.R
import com.jalneno.databinding.FragmentEventOrderDetailBinding
import com.jalneno.databinding.ViewPixOrderDetailListItemBinding
import com.jalneno.extensions.formatBRL
import com.jalneno.presenter.PixOrderDetailPresenter
import com.jalneno.view.PixOrderDetailView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * Order detail of a ticket order paid by Pix: the event and the Pix codes issued for its
 * installments, each to copy or share.
 */
class PixOrderDetailFragment : BaseFragment<FragmentEventOrderDetailBinding>(), PixOrderDetailView {

    @Inject
    lateinit var presenter: PixOrderDetailPresenter

    override fun getViewBinding() = FragmentEventOrderDetailBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.takeView(this)
        // Hidden again in onEvent, once the order arrives.
        showLoading()
        // The id is read under EventOrderDetailFragment's key, because that screen forwards its
        // own arguments here.
        presenter.fetchOrder(requireArguments().getString(EventOrderDetailFragment.ARG_ORDER_ID).orEmpty())
    }

    @Subscribe
    fun onEvent(order: EventOrderDetail) {
        hideLoading()
        showOrder(binding, order)
        // The Pix codes of all installments form one list, in installment order; null lists count
        // as empty.
        binding.recycler.adapter = PixAdapter(order.orderInstallments.orEmpty().flatMap { it.pixList.orEmpty() })
    }

    /**
     * Inner, so that it can reach the fragment's getString, copyCode and shareCode.
     */
    private inner class PixAdapter(private val pixList: List<PixInfo>) :
        RecyclerView.Adapter<PixAdapter.PixViewHolder>() {

        inner class PixViewHolder(val binding: ViewPixOrderDetailListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PixViewHolder(
            ViewPixOrderDetailListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: PixViewHolder, position: Int) {
            val pix = pixList[position]
            with(holder.binding) {
                pixValue.text = pix.amount.formatBRL()
                pixCode.text = pix.url
                // The expiry arrives as "yyyy-MM-dd HH:mm:ss" and is shown as "dd/MM/yyyy", with
                // the time of day dropped.
                expirationDate.text = getString(
                    R.string.expiration,
                    CommonsUtils.dateToString(
                        "dd/MM/yyyy", CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", pix.expirationDate)
                    )
                )
                // Copy and share both use the code itself (url), not the amount shown.
                copyContent.setOnClickListener { copyCode(pix.url) }
                share.setOnClickListener { shareCode(pix.url) }
            }
        }

        override fun getItemCount() = pixList.size
    }
}
