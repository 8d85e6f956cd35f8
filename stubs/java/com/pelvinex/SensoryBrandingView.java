package com.pelvinex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the proprietary sensory-branding SDK's brand animation view (not served): it
 * plays no animation or sound; it fills itself with the backdrop colour, draws a checkmark when
 * asked to, and reports the animation as ended without error on the next frame.
 */
public class SensoryBrandingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backdropColor;
    private CheckmarkMode checkmarkMode = CheckmarkMode.NONE;
    private boolean soundEnabled;

    public SensoryBrandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public void setCheckmarkMode(CheckmarkMode checkmarkMode) {
        this.checkmarkMode = checkmarkMode;
        invalidate();
    }

    public void setBackdropColor(int color) {
        this.backdropColor = color;
        invalidate();
    }

    /** Runs the animation; the callback gets null when it ended well, else the error. */
    public void animate(Function1<? super Throwable, Unit> onEnd) {
        post(() -> onEnd.invoke(null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backdropColor);
        if (checkmarkMode != CheckmarkMode.CHECKMARK) return;
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(getWidth() / 20f);
        float w = getWidth(), h = getHeight();
        canvas.drawLine(w * 0.3f, h * 0.5f, w * 0.45f, h * 0.65f, paint);
        canvas.drawLine(w * 0.45f, h * 0.65f, w * 0.72f, h * 0.35f, paint);
    }
}
