package com.jalneno.ui

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import androidx.annotation.IdRes
import androidx.core.util.forEach
import androidx.core.view.forEach
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalneno.R

/**
 * A helper class for BottomNavigationView that uses the Navigation component.
 * This class provides API's to setup and restore NavHostFragments for each Bottom Navigation graph.
 */
class BottomNavManager(
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int,
    private val bottomNavigationView: BottomNavigationView,
    private val callback: MenuReselectionCallback
) {

    /**
     * Bottom Navigation graphs mapped to a specific id
     */
    private val navGraphIds = listOf(
        R.navigation.home,
        R.navigation.events,
        R.navigation.stores,
        R.navigation.orders,
        R.navigation.profile
    )

    /**
     * Map of tags used to manage the fragment created inside this controller
     */
    private val graphIdToTagMap = SparseArray<String>()

    /**
     * Maps each graph id to its start destination, so back handling can tell whether a tab is at
     * its root.
     */
    private var navGraphStartDestinations: MutableMap<Int, Int> = mutableMapOf()

    /**
     * History of bottom navigation graphs ids managed by this controller
     */
    private var navHistory = BottomNavHistory().apply {
        // The history starts with home, so the first tab is always present before any click.
        push(R.id.home)
    }

    /**
     * Live data holding the currently selected navigator
     */
    var selectedNavController = MutableLiveData<NavController>()

    /**
     * Builds or reattaches all host fragments as soon as the manager is constructed.
     */
    init {
        setupNavController()
    }

    /**
     * Attaches the listener only to the controller selected right now; a later tab switch does not
     * move it.
     */
    fun onBottomNavChanged(listener: NavController.OnDestinationChangedListener) {
        selectedNavController.value?.addOnDestinationChangedListener(listener)
    }

    /**
     * Clears the maps first so a repeated call rebuilds them without stale entries.
     */
    fun setupNavController() {
        navGraphStartDestinations.clear()
        graphIdToTagMap.clear()
        createNavHostFragmentsForGraphs()
        setupItemClickListener(bottomNavigationView)
    }

    private fun createNavHostFragmentsForGraphs() {
        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = getFragmentTag(index)

            // Find or create the Navigation host fragment
            val navHostFragment = obtainNavHostFragment(fragmentTag, navGraphId)

            // Keyed by the graph's own id, which the click handler and back logic compare with
            // menu item ids, so each menu item id must equal its graph id.
            val graphId = navHostFragment.navController.graph.id

            navGraphStartDestinations[graphId] = navHostFragment.navController.graph.startDestination

            // Keep track of the tag of each fragment
            graphIdToTagMap.put(graphId, fragmentTag)

            // Show or hide nav host fragment depending on whether it's the selected item.
            if (bottomNavigationView.selectedItemId == graphId) {
                // Update live data with the selected graph
                selectedNavController.value = navHostFragment.navController
                // Primary-navigation status is given only when the selected graph is the first in
                // navGraphIds.
                showNavHostFragment(navHostFragment, isPrimaryNavFragment = index == 0)
            } else {
                hideNavHostFragment(navHostFragment)
            }
        }
    }

    private fun setupItemClickListener(navigationView: BottomNavigationView) {
        val menu = navigationView.menu
        menu.forEach { item ->
            item.setOnMenuItemClickListener {
                // Tapping the already checked tab is forwarded to the callback and does not touch
                // fragments or history.
                if(item.isChecked) {
                    callback.onMenuItemReselected(item.itemId)
                    return@setOnMenuItemClickListener true
                }

                // The tab switch is skipped after state is saved, because committing then would
                // throw; the click still counts as handled.
                if (!fragmentManager.isStateSaved) {
                    // Save the menu change
                    item.isChecked = true
                    navHistory.push(item.itemId)

                    val newlySelectedNavHostFragmentTag = graphIdToTagMap[item.itemId]
                    val newlySelectedNavHostFragment =
                        fragmentManager.findFragmentByTag(newlySelectedNavHostFragmentTag) as NavHostFragment

                    fragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.nav_default_enter_anim,
                            R.anim.nav_default_exit_anim,
                            R.anim.nav_default_pop_enter_anim,
                            R.anim.nav_default_pop_exit_anim
                        )
                        .show(newlySelectedNavHostFragment)
                        .setMaxLifecycle(newlySelectedNavHostFragment, Lifecycle.State.RESUMED)
                        .setPrimaryNavigationFragment(newlySelectedNavHostFragment)
                        .apply {
                            // Hide any currently visible nav host fragment
                            graphIdToTagMap.forEach { _, otherNavHostFragmentTag ->
                                if (otherNavHostFragmentTag != newlySelectedNavHostFragmentTag) {
                                    // The !! assumes every tagged fragment exists, which
                                    // createNavHostFragmentsForGraphs ensures.
                                    val currentlyVisibleNavHostFragment =
                                        fragmentManager.findFragmentByTag(otherNavHostFragmentTag)!!

                                    // Hidden tabs are capped at STARTED, so only the visible tab
                                    // reaches RESUMED.
                                    hide(currentlyVisibleNavHostFragment)
                                        .setMaxLifecycle(
                                            currentlyVisibleNavHostFragment,
                                            Lifecycle.State.STARTED
                                        )
                                }
                            }
                        }
                        .commit()

                    // Update live data with the selected graph
                    selectedNavController.value = newlySelectedNavHostFragment.navController
                }

                return@setOnMenuItemClickListener true
            }
        }
    }

    /**
     * Selects the tab through the menu so the same click listener runs; unknown ids are ignored.
     */
    private fun selectItem(itemId: Int) {
        if (bottomNavigationView.menu.findItem(itemId) != null) {
            bottomNavigationView.menu.performIdentifierAction(itemId, 0)
        }
    }

    /**
     * Handles back navigation between the tabs:
     *   - If the history is empty or no controller is selected, return false
     *   - If the selected graph is not at its start destination, return false
     *   - If the first tab is selected, return false
     *   - Otherwise remove the selected tab from the history, select the previous one and return true
     */
    fun onBackPressed(): Boolean {
        if (navHistory.isNotEmpty()) {
            selectedNavController.value?.let {
                // While the current tab has its own inner back stack, returning false leaves back
                // handling to that graph.
                if (it.currentDestination != null && it.currentDestination?.id != navGraphStartDestinations[bottomNavigationView.selectedItemId])
                    return false
            } ?: return false
            return if (isFirstTab()) {
                false
            } else {
                // Drops the current tab and switches to the previous one. The click handler pushes
                // that tab again, which is harmless because push deduplicates it.
                navHistory.pop(bottomNavigationView.selectedItemId)
                selectItem(navHistory.current())
                true
            }
        }
        return false
    }

    /**
     * The history survives configuration changes; fragments are restored by the FragmentManager
     * under the same tags.
     */
    fun onSaveInstanceState(outState: Bundle?) {
        outState?.putParcelable(KEY_NAV_HISTORY, navHistory)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val navHistory = savedInstanceState.getParcelable<Parcelable>(KEY_NAV_HISTORY)
            // Assumes the bundle holds this key whenever it is non-null; a bundle without it makes
            // the cast fail on null.
            this.navHistory = (navHistory as BottomNavHistory)
        }
    }

    fun getNavHostFragment(index: Int): NavHostFragment? {
        return fragmentManager.findFragmentByTag(getFragmentTag(index)) as NavHostFragment?
    }

    private fun isFirstTab(): Boolean {
        return bottomNavigationView.selectedItemId == R.id.home
    }

    private fun showNavHostFragment(
        navHostFragment: NavHostFragment,
        isPrimaryNavFragment: Boolean
    ) {
        // commitNow applies the change synchronously so setup finishes before the loop continues.
        fragmentManager.beginTransaction()
            .apply {
                if (isPrimaryNavFragment) {
                    setPrimaryNavigationFragment(navHostFragment)
                }
            }
            .show(navHostFragment)
            .setMaxLifecycle(navHostFragment, Lifecycle.State.RESUMED)
            .commitNow()
    }

    private fun hideNavHostFragment(navHostFragment: NavHostFragment) {
        fragmentManager.beginTransaction()
            .hide(navHostFragment)
            .setMaxLifecycle(navHostFragment, Lifecycle.State.STARTED)
            .commitNow()
    }

    /**
     * Finds the existing [NavHostFragment] or instantiates a new one.
     */
    private fun obtainNavHostFragment(fragmentTag: String, navGraphId: Int): NavHostFragment {
        // If the Nav Host fragment exists, return it
        val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
        existingFragment?.let { return it }

        // Otherwise, create it and return it.
        val navHostFragment = NavHostFragment.create(navGraphId)
        // commitNow lets navController be read right after creation.
        fragmentManager.beginTransaction()
            .add(containerId, navHostFragment, fragmentTag)
            .commitNow()
        return navHostFragment
    }

    private fun isOnBackStack(fragmentManager: FragmentManager, backStackName: String): Boolean {
        val backStackCount = fragmentManager.backStackEntryCount
        for (index in 0 until backStackCount) {
            if (fragmentManager.getBackStackEntryAt(index).name == backStackName) return true
        }
        return false
    }

    /**
     * Tags depend only on the index, so fragments can be found again after recreation.
     */
    fun getFragmentTag(index: Int) = "BottomNavManager#$index"

    companion object {
        private const val KEY_NAV_HISTORY = "nav_history"
    }

}
