/*
 * Contract for the payment method choice screen. It receives one visibility Int per method. The
 * checkout, wallet and wallet plus pix methods also receive String values to display.
 */
package com.jalneno.view

interface PaymentMethodsView {
    fun showLoading()
    fun hideLoading()
    fun setVisible()
    fun setCheckoutVisibility(visibility: Int, checkoutUrl: String)
    fun setAmeMethodVisibility(visibility: Int)
    /**
     * The wallet method also receives the balance after payment and the current balance as
     * Strings.
     */
    fun setWalletMethodVisibility(visibility: Int, afterPayBalance: String, balance: String)
    fun setFreeMethodVisibility(visibility: Int)
    fun setPixMethodVisibility(pixVisibility: Int)
    fun setTapMethodVisibility(tapVisibility: Int)
    fun setBilletMethodVisibility(boletoVisibility: Int)
    fun setCreditMethodVisibility(creditVisibility: Int)
    /**
     * This combined method receives the pix amount and the balance as Strings.
     */
    fun setWalletAndPixMethodVisibility(
        walletAndPixVisibility: Int,
        pixValue: String,
        balance: String
    )
}
