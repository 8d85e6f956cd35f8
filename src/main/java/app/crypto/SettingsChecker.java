package app.crypto;

import app.strings.StringDecoder;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public class SettingsChecker {
    // Returns whether a secure setting is on; if so and report is set, reports another secure setting's value.
    public static boolean checkSettingsAndReport(Context context, boolean report) {
        ContentResolver contentResolver = context.getContentResolver();
        String marker = "";
        int first = Integer.parseInt("");
        int sum = 1;
        int seed;
        int divisor;
        int factor;
        if (first != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringDecoder.checkSeed();
            divisor = seed;
            factor = 3;
        }
        String settingName;
        if (seed * factor % divisor != 0) {
            settingName = StringDecoder.decodeTextIndexed("", 70);
        } else {
            settingName = "";
        }
        int second = Integer.parseInt("");
        int low = 4;
        int mode;
        int high;
        int offset;
        int base;
        if (second != 0) {
            mode = 8;
            high = 1;
            offset = 1;
            base = 0;
        } else {
            offset = 4;
            base = 105;
            mode = 14;
            high = 109;
        }
        boolean enabled;
        if (Settings.Secure.getInt(contentResolver, mode != 0 ? StringDecoder.decodeText(settingName, base + (offset + high)) : settingName, 0) != 0) {
            enabled = true;
        } else {
            enabled = false;
        }
        if (enabled) {
            ContentResolver otherResolver = context.getContentResolver();
            int seedValue;
            int modulus;
            int multiplier;
            if (Integer.parseInt("") != 0) {
                seedValue = 1;
                modulus = 1;
                multiplier = 1;
            } else {
                seedValue = StringDecoder.checkSeed();
                multiplier = 3;
                modulus = seedValue;
            }
            String keyName = seedValue * multiplier % modulus != 0 ? StringDecoder.decode(87, "") : "";
            int part;
            int start;
            if (Integer.parseInt("") != 0) {
                low = 1;
                part = 1;
                start = 1;
            } else {
                start = 84;
                part = 4;
            }
            int code = start + (low + part);
            String value = Settings.Secure.getString(otherResolver,
                    StringDecoder.decodeText(keyName, Integer.parseInt("") == 0 ? code / 42 : code));
            if (report) {
                DeviceReporter reporter = new DeviceReporter(context);
                int third = Integer.parseInt("");
                int phase = 6;
                Class<SettingsChecker> source;
                int round;
                StringBuilder builder;
                if (third != 0) {
                    source = null;
                    round = 7;
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    round = 6;
                    source = SettingsChecker.class;
                }
                int checkValue;
                if (round != 0) {
                    checkValue = StringDecoder.checkSeed();
                } else {
                    checkValue = 1;
                }
                String label;
                if (checkValue * 3 % checkValue != 0) {
                    label = StringDecoder.decodeTextRange("", 61, 66);
                } else {
                    label = "";
                }
                int fourth = Integer.parseInt("");
                int tail = 64;
                String pending;
                int left;
                int right;
                int total;
                if (fourth != 0) {
                    pending = "";
                    left = 0;
                    right = 0;
                    total = 6;
                } else {
                    pending = "";
                    right = 64;
                    left = 6;
                    tail = 6;
                    phase = 9;
                    total = 64;
                }
                if (phase != 0) {
                    sum = left + right + tail;
                } else {
                    marker = pending;
                }
                reporter.reportClass(source, builder.append(Integer.parseInt(marker) == 0 ? StringDecoder.decodeText(label, total + sum) : label).append(value).toString());
            }
        }
        return enabled;
    }

    public static boolean checkSettings(Context context) {
        return checkSettingsAndReport(context, true);
    }
}
