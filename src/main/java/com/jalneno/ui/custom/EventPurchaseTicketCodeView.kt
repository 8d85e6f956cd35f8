/*
 * Holds the ticket code field of a purchase and returns whatever was typed, untrimmed and
 * unvalidated, through getTicketCode.
 */
package com.jalneno.ui.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.jalneno.R

class EventPurchaseTicketCodeView : BaseView {
    private val code = findViewById<TextInputEditText>(R.id.edit_event_purchase_ticket_code)
    override fun getLayoutId(): Int = R.layout.view_event_purchase_ticket_code
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * No attributes are read and no setup is needed beyond the field lookup, so this hook stays
     * empty.
     */
    override fun afterViews(context: Context, attrs: AttributeSet?) {}

    fun getTicketCode(): String = code.text.toString()
}
