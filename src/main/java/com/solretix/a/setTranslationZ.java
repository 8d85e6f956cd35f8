/*
 * LinearLayout that works as a single-choice group. Children added through Cardinal get a click
 * listener. A click resets every setTranslationX child to the unchecked drawable, then shows the
 * checked drawable on the clicked child and stores its view id. The stored id is read back through
 * getInstance().
 */
package com.solretix.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solretix.cardinalmobilesdk.R;

public class setTranslationZ extends LinearLayout {
    /**
     * -1 until the first click; after that, the id of the last clicked child.
     */
    private int Cardinal = -1;

    public setTranslationZ(Context context) {
        super(context);
    }

    public setTranslationZ(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public setTranslationZ(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public final void Cardinal(View childView) {
        if (childView instanceof setTranslationX) {
            // Only setTranslationX children get a listener, so other views are added but never
            // react to clicks or get reset.
            childView.setOnClickListener(new setTranslationZ$3(this, childView));
        }
        // Calls super.addView directly because this class's own one-argument addView does nothing.
        super.addView(childView);
    }

    // Marks every button child as unchecked.
    final void init() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof setTranslationX) {
                cca_continue((setTranslationX) v);
            }
        }
    }

    private static void cca_continue(setTranslationX cBtn) {
        cBtn.setCCAButtonDrawable(R.drawable.ic_radio_button_unchecked);
    }

    // Marks the given button as checked and remembers its id.
    final void getInstance(setTranslationX cBtn) {
        cBtn.setCCAButtonDrawable(R.drawable.ic_check_circle);
        // Stores the clicked child's view id, which getInstance() then returns.
        cca_continue(cBtn.getId());
    }

    public final int getInstance() {
        return this.Cardinal;
    }

    private void cca_continue(int index) {
        this.Cardinal = index;
    }

    // Plain addView is ignored; children are added through Cardinal(View).
    @Override
    public void addView(View child) {
    }
}
