/*
 * Shows a fixed confirmation screen after phone verification, and its floating button finishes the
 * activity.
 */
package com.jalneno.ui.activity

import android.os.Bundle
import com.jalneno.R
import com.jalneno.databinding.ActivityPhoneVerificationSuccessBinding

class PhoneVerificationSuccessActivity : BaseActivity() {

    private lateinit var binding: ActivityPhoneVerificationSuccessBinding

    override fun getLayoutResource(): Int = R.layout.activity_phone_verification_success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneVerificationSuccessBinding.inflate(layoutInflater)
        ActivityPhoneVerificationSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setListeners()
    }

    private fun setListeners() {
        binding.floatingButton.setOnClickListener { onOkClicked() }
    }

    /**
     * Nothing is returned to the caller; this just finishes the activity.
     */
    private fun onOkClicked() {
        finish()
    }

}
