/*
 * Wraps the checkout coupon field in a view whose only job is to return the typed code through
 * getCouponCode.
 */
package com.jalneno.ui.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.jalneno.R

class DiscountCouponRequestView : BaseView {
    /**
     * This runs after the base constructor returns, so the lookup succeeds only if that
     * constructor has already inflated the getLayoutId layout.
     */
    private val couponInput = findViewById<TextInputEditText>(R.id.edit_event_purchase_coupon_code)

    override fun getLayoutId(): Int = R.layout.view_event_checkout_cupom

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun afterViews(context: Context, attrs: AttributeSet?) {}

    fun getCouponCode(): String = couponInput.text.toString()
}
