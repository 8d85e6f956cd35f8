/*
 * Callback contract for copying or sharing text and for generating a chosen order installment.
 */
package com.jalneno.ui.fragment

import com.data.model.tickets.EventOrderDetail

interface InstallmentListener {
  fun onCopyClicked(text: String)
  fun onShareClicked(text: String)
  fun onGenerateInstallmentClicked(
    installment: EventOrderDetail.OrderInstallment
  )
}
