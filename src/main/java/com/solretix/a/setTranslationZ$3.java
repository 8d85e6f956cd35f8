/*
 * Click listener that setTranslationZ attaches to each setTranslationX child, keeping the group
 * and the child it was created for.
 */
package com.solretix.a;

import android.view.View;

final class setTranslationZ$3 implements View.OnClickListener {
    private setTranslationZ val$configure;
    private View val$init;

    setTranslationZ$3(setTranslationZ layout, View view) {
        this.val$configure = layout;
        this.val$init = view;
    }

    @Override
    public final void onClick(View v) {
        setTranslationX cBtn = (setTranslationX) this.val$init;
        // Clearing every child first means the next call leaves only the clicked one checked.
        this.val$configure.init();
        this.val$configure.getInstance(cBtn);
    }
}
