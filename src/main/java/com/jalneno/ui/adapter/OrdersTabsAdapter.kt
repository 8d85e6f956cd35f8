package com.jalneno.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalneno.CustomApplication
import com.jalneno.ui.fragment.ProductOrdersFragment
import com.jalneno.ui.fragment.TicketOrdersFragment

/**
 * Pages of the orders screen: tickets first, then, when the app sells store products, products.
 * The page count must match OrdersFragment's tab titles.
 */
class OrdersTabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        // The count is read on each call. The products page exists only while appHasStore is true.
        return if (CustomApplication.appHasStore) 2 else 1
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Position 0 is always tickets. Any other position gives products.
            0 -> TicketOrdersFragment()
            else -> ProductOrdersFragment()
        }
    }
}
