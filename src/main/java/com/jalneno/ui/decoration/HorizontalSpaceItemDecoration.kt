package com.jalneno.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacePx pixels (not dp) to the right of every item except the last one, for horizontal
 * lists.
 */
class HorizontalSpaceItemDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position; it keeps no offset.
        if (position == RecyclerView.NO_POSITION) return

        // With no adapter the count is 0 and no item gets space.
        val itemCount = parent.adapter?.itemCount ?: 0
        // With 3 items, positions 0 and 1 get the space and position 2 does not.
        if (position < itemCount - 1) {
            outRect.right = spacePx
        }
    }
}
