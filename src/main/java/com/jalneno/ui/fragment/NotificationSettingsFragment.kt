/*
 * A notification settings screen whose only code inflates its layout binding for the base
 * fragment.
 */
package com.jalneno.ui.fragment

import com.jalneno.databinding.FragmentNotificationSettingsBinding

class NotificationSettingsFragment :
    BaseFragment<FragmentNotificationSettingsBinding>() {

    override fun getViewBinding() = FragmentNotificationSettingsBinding.inflate(layoutInflater)
}
