/*
 * Shows a bottom sheet that hosts a library banner. On first creation, onViewCreated adds a
 * ShowBannerFragment to the activity; after recreation it finds the restored one by tag instead.
 * In both cases it then points the banner at the sheet's ad container. The companion show replaces
 * any sheet already open under the same tag, and it reports failures to Crashlytics and the log
 * instead of throwing.
 */
package com.jalneno.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.DialogTenerityBannerBinding
import com.jalneno.extensions.isDarkMode
import com.jalneno.ui.fragment.BaseBottomSheetFragment
import fenteza.magil.webloyalty.com.wlsbannerlib.ShowBannerFragment

class TenerityBannerDialog : BaseBottomSheetFragment<DialogTenerityBannerBinding>(false) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picks the banner id string that matches the current night mode.
        val bannerType = if (context.isDarkMode()) "YOUR_DARK_BANNER_ID" else "YOUR_LIGHT_BANNER_ID"
        // This is zero when the activity package declares no ad_container id, and then the
        // container is not handed to the banner below.
        val id = resources.getIdentifier("ad_container", "id", requireActivity().packageName)

        if (savedInstanceState == null) {
            val showBannerFragment = ShowBannerFragment.newInstance(bannerType, "")
            requireActivity().supportFragmentManager.beginTransaction().apply {
                // The banner goes into the activity's content frame rather than this sheet, and
                // the commit is asynchronous. Its view may not exist yet, in which case the safe
                // call below sets no color.
                add(android.R.id.content, showBannerFragment, "banner_fragment")
                addToBackStack("ShowBannerFragment")
                commit()
            }
            showBannerFragment.view?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.blacktag_yellow))
            binding.adContainer.clipToOutline = true
            if (id > 0) {
                showBannerFragment.setContainerView(binding.adContainer)
                hideLoading()
            }
        } else {
            // After recreation the activity's fragment manager already holds the banner, so it is
            // looked up by tag instead of adding a second one.
            val showBannerFragment = requireActivity().supportFragmentManager.findFragmentByTag("banner_fragment") as? ShowBannerFragment
            if (showBannerFragment != null && id > 0) {
                showBannerFragment.setContainerView(binding.adContainer)
                hideLoading()
            }
        }
    }

    companion object {
        private const val TAG = "TenerityBannerFragment"
        fun show(
            manager: FragmentManager
        ): TenerityBannerDialog? {
            try {
                manager.executePendingTransactions()
                val ft = manager.beginTransaction()
                manager.findFragmentByTag(TAG)?.let {
                    ft.remove(it)
                }
                ft.addToBackStack(null)
                manager.executePendingTransactions()
                val result = TenerityBannerDialog()
                result.show(ft, TAG)
                return result
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                CustomApplication.logger.e(
                    e.message ?: "Exception",
                    e
                )
            }
            return  null
        }
    }

    override fun getViewBinding(): DialogTenerityBannerBinding = DialogTenerityBannerBinding.inflate(layoutInflater)
}
