package com.jalneno.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacePx pixels (not dp) below every item except those of the last row, so the list does not
 * end with an empty gap. In a GridLayoutManager the items of one row share the same space.
 */
class VerticalSpaceItemDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position; it keeps no offset.
        if (position == RecyclerView.NO_POSITION) return

        val itemCount = parent.adapter?.itemCount ?: 0
        if (!isInLastRow(parent, position, itemCount)) {
            outRect.bottom = spacePx
        }
    }

    private fun isInLastRow(parent: RecyclerView, position: Int, itemCount: Int): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val lookup = layoutManager.spanSizeLookup
            // Rows are compared by span group: with 2 spans of size 1 and 5 items the groups are
            // 0, 0, 1, 1, 2, so only position 4 is in the last row.
            return lookup.getSpanGroupIndex(position, spanCount) ==
                lookup.getSpanGroupIndex(itemCount - 1, spanCount)
        }
        // Without a grid each item is its own row, so only the last item gets no space.
        return position >= itemCount - 1
    }
}
