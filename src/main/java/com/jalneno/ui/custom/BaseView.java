/*
 * Base for RelativeLayout views built from a layout resource. Every constructor inflates
 * getLayoutId into this view and then calls afterViews, so subclasses only declare their layout
 * and any setup after inflation. Because this runs inside the super constructor, afterViews sees
 * none of the subclass's own field values yet. Listener is a generic item-click callback that
 * receives the clicked item as an Object.
 */
package com.jalneno.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public abstract class BaseView extends RelativeLayout {

    public BaseView(Context context) {
        super(context);
        init(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        afterViews(context, attrs);
    }

    public abstract int getLayoutId();

    public abstract void afterViews(Context context, AttributeSet attrs);

    public interface Listener {
        void onItemClicked(Object item);
    }
}
