package com.zaldefen.pinonglass.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A keypad button that carries the digit it stands for, which the keypad changes on each press. */
public class PinButton extends Button {
    /**
     * 0 until the keypad sets it.
     */
    private byte number;

    public PinButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public byte getNumber() {
        return number;
    }

    public void setNumber(byte number) {
        this.number = number;
    }
}
