/*
 * Receives the item id when an already-checked bottom-navigation item is tapped again.
 */
package com.jalneno.ui

interface MenuReselectionCallback {
    fun onMenuItemReselected(itemId: Int)
}
