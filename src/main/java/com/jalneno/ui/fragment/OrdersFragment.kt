/*
 * Hosts the orders screen as a pager whose tabs are linked by TabLayoutMediator, showing one tab
 * or two depending on CustomApplication.appHasStore. pagesArray gives the tab titles by position,
 * so its size has to match the page count of OrdersTabsAdapter. The host passes its own onResume
 * and onPause on to the child fragment of the current page, which it finds by tag.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.jalneno.CustomApplication
import com.jalneno.databinding.FragmentOrdersBinding
import com.jalneno.extensions.gone
import com.jalneno.ui.adapter.OrdersTabsAdapter

class OrdersFragment : BaseFragment<FragmentOrdersBinding>(registerBus = false, showBottomNav = true) {

    /**
     * Fixed when the fragment is constructed: with a store the tabs read "Ingressos" then
     * "Produtos", and without one only "Ingressos".
     */
    private val pagesArray = if (CustomApplication.appHasStore) {
        arrayOf("Ingressos", "Produtos")
    } else {
        arrayOf("Ingressos")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without a store there is a single tab, so the tab strip is hidden.
        if (!CustomApplication.appHasStore) {
            binding.tabLayout.gone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            viewPager.adapter = tabsAdapter
            // With saving off, the pager does not save or restore its own view state, such as the
            // current page, when the view is recreated.
            viewPager.isSaveEnabled = false

            // The title callback indexes pagesArray by position, so a page beyond its size would
            // throw ArrayIndexOutOfBoundsException.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = pagesArray[position]
            }.attach()
        }
    }

    private val tabsAdapter by lazy {
        OrdersTabsAdapter(childFragmentManager, lifecycle)
    }

    fun onOrdersReselected() {
    }

    /**
     * Volta para a primeira aba quando não há usuário e repassa o onResume ao fragmento da aba atual
     */
    override fun onResume() {
        super.onResume()
        binding.apply {
            val user = CustomApplication.application.user
            if(user == null){
                tabLayout.getTabAt(0)?.select()
            }
            // The tag is "f" followed by the current page index, for example "f1" on the second
            // tab. When no child has that tag, findFragmentByTag returns null and nothing is
            // passed on.
            val fragment = childFragmentManager.findFragmentByTag("f" + viewPager.currentItem)
            fragment?.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.apply {
            val fragment = childFragmentManager.findFragmentByTag("f" + viewPager.currentItem)
            fragment?.onPause()
        }
    }

    /**
     * Every call inflates a new binding.
     */
    override fun getViewBinding(): FragmentOrdersBinding = FragmentOrdersBinding.inflate(layoutInflater)

    object OrdersConstants {
        const val SIGN_REQUEST_CODE = 1
        const val SIGN_RESULT_CODE = 1
    }
}
