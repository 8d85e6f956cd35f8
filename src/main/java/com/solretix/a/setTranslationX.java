package com.solretix.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A button of the radio-button group, showing its checked state as a drawable at its start. */
public class setTranslationX extends Button {

    public setTranslationX(Context context) {
        super(context);
    }

    public setTranslationX(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Puts the drawable on the left at its own size. An id of 0 removes it, and the other sides
     * are always cleared.
     */
    public void setCCAButtonDrawable(int drawableId) {
        setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }
}
