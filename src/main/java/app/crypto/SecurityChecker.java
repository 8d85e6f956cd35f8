package app.crypto;

import app.strings.StringDecoder;

import android.content.Context;

import java.util.Arrays;

public class SecurityChecker {
    public boolean flagged = false;

    public SecurityChecker(Context context) {
    }

    public boolean getFlagged() {
        return this.flagged;
    }

    // True if the looked-up class declares any method with a one-letter name.
    public static boolean hasShortMethodNames() {
        try {
            int flag = Integer.parseInt("");
            int offset = 37;
            String marker;
            int base;
            int extra;
            int mode;
            int start;
            if (flag != 0) {
                marker = "";
                base = 0;
                extra = 0;
                mode = 5;
                start = 37;
                offset = 0;
            } else {
                base = 100;
                mode = 6;
                marker = "";
                start = 100;
                extra = 37;
            }
            int seed = 1;
            int sum;
            if (mode != 0) {
                sum = base + offset + extra;
                marker = "";
            } else {
                sum = 1;
            }
            int divisor;
            int code;
            if (Integer.parseInt(marker) != 0) {
                divisor = 1;
                code = 1;
            } else {
                divisor = StringDecoder.shiftSeed();
                code = start + sum;
                seed = divisor;
            }
            String className = StringDecoder.decodePair(38, code,
                    seed * 5 % divisor != 0
                    ? StringDecoder.decodePair(47, 118,
                    "")
                    : "");
            return Arrays.stream(Integer.parseInt("") != 0 ? null : Class.forName(className).getDeclaredMethods())
                    .anyMatch(method -> method.getName().length() == 1);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
