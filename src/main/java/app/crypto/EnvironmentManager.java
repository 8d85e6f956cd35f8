/*
 * Keeps the selected Environment in memory, saves its name through the SharedPreferences of an
 * EnvironmentStore, and picks a base URL for it. The constructor reads the stored value and falls
 * back to Environment.Test when the store throws IllegalArgumentException. It then publishes
 * itself in the static instance field, which getInstance and DeviceInfo.getInfo read. A
 * constructor must therefore finish before those static accessors are used; otherwise getInstance
 * returns null and DeviceInfo.getInfo throws NullPointerException.
 */
package app.crypto;

import app.strings.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldefen.taponphone.Enums.Environment;

public class EnvironmentManager {
    /**
     * Holds the most recently constructed manager. Each new constructor call overwrites it, and it
     * stays null until some constructor reaches its last line.
     */
    public static EnvironmentManager instance;

    public EnvironmentStore storage;
    public Environment environment;

    public EnvironmentManager(Context context) {
        storage = new EnvironmentStore(context);

        try {
            environment = storage.getEnvironment();
        } catch (IllegalArgumentException e){
            // A stored value the store cannot map to a constant falls back to Test. clear is false
            // here, so the existing preferences are kept.
            setEnvironment(Environment.Test, false);
        }

        // This is assigned last, so the static field is only set once environment already holds a
        // value.
        EnvironmentManager.instance = this;
    }

    public static EnvironmentManager getInstance(){
        return EnvironmentManager.instance;
    }

    /**
     * Switches the active environment and writes its name back to the preferences. When clear is
     * true and the new environment differs from the current one, every entry in storage.prefs is
     * wiped first, so values saved under the old environment do not carry over. With clear false,
     * or the same environment, the entries stay.
     */
    public void setEnvironment(Environment environment, boolean clear) {
        if (clear && environment != this.environment){
            // commit() runs synchronously, so the wipe is finished before the new name is written
            // below.
            storage.prefs.edit().clear().commit();
        }
        // The field is updated before the write, so getBaseUrl already answers for the new
        // environment even if the write below throws.
        this.environment = environment;
        SharedPreferences prefs = storage.prefs;
        String marker = "";
        int parsed = Integer.parseInt("");
        int divideStep = 0;
        String carriedMarker = "";
        int seed = 1;
        int editStep;
        String stepMarker;
        SharedPreferences.Editor editor;
        int keyBase;
        int shift;
        if (parsed != 0) {
            editStep = 9;
            stepMarker = "";
            editor = null;
            keyBase = 0;
            shift = 1;
        } else {
            editor = prefs.edit();
            stepMarker = "";
            shift = 2;
            keyBase = 15;
            editStep = 6;
        }
        int keyOffset = 4;
        int keyIndex;
        int increment;
        if (editStep != 0) {
            // In the branch that obtains an editor, 15 << 2 gives 60. The next block adds 4 + 4 to
            // reach 68, and dividing by 4 << 2 = 16 leaves 4.
            keyIndex = keyBase << shift;
            stepMarker = "";
            increment = 4;
        } else {
            divideStep = editStep + 13;
            keyIndex = 1;
            increment = 1;
        }
        if (Integer.parseInt(stepMarker) != 0) {
            divideStep += 5;
            carriedMarker = stepMarker;
        } else {
            keyIndex += increment + increment;
            divideStep += 13;
            increment = 4;
        }
        if (divideStep != 0) {
            keyIndex /= increment << 2;
        } else {
            marker = carriedMarker;
        }
        int divisor;
        if (Integer.parseInt(marker) != 0) {
            divisor = 1;
            keyOffset = 1;
        } else {
            seed = StringDecoder.modValue();
            divisor = seed;
        }
        // In both branches above, divisor ends up equal to seed. So seed * 2 % divisor is zero
        // unless the product overflows, and decodeKeyed is skipped. The key comes from
        // decodeShifted with keyIndex and keyOffset, the value is the constant's declared name,
        // and commit() writes it synchronously.
        editor.putString(StringDecoder.decodeShifted(keyIndex, keyOffset, seed * 2 % divisor == 0 ? "" : StringDecoder.decodeKeyed("", 31, 76)), environment.name()).commit();
    }

    /**
     * Builds the server address with StringDecoder.decodeIndexed, with a separate index
     * computation for ordinal 0 and ordinal 1. A null environment throws NullPointerException at
     * ordinal(), and DeviceInfo.getInfo hands any null result straight to its caller.
     */
    public String getBaseUrl(){
        // the first two environment constants each have an endpoint, any other has none
        int ordinal = environment.ordinal();
        int testStep = 8;
        int part = 0;
        String marker = "";
        int seed = 1;
        if (ordinal != 0) {
            if (ordinal != 1) {
                return null;
            }
            int firstStep;
            String stepMarker;
            int index;
            int increment;
            int sum;
            if (Integer.parseInt("") != 0) {
                firstStep = 15;
                stepMarker = "";
                index = 1;
                increment = 1;
                sum = 1;
            } else {
                stepMarker = "";
                sum = 4;
                index = 44;
                firstStep = 7;
                increment = 4;
            }
            if (firstStep != 0) {
                sum = sum + increment + increment;
                stepMarker = "";
            }
            int secondStep;
            if (Integer.parseInt(stepMarker) != 0) {
                secondStep = 5;
            } else {
                index += sum;
                part = 11;
                secondStep = 10;
                stepMarker = "";
            }
            int divisor;
            if (secondStep != 0) {
                divisor = part + (part + part);
            } else {
                divisor = 1;
                marker = stepMarker;
            }
            if (Integer.parseInt(marker) == 0) {
                // In the branch that sets sum to 4, sum becomes 4 + 4 + 4 = 12 and index becomes
                // 44 + 12 = 56. Dividing by 11 + 22 = 33 then gives 1 in integer division.
                index /= divisor;
                seed = StringDecoder.rangeValue();
                divisor = seed;
            }
            return StringDecoder.decodeIndexed(index, seed * 2 % divisor != 0 ? StringDecoder.decode(8, 122, "") : "");
        }
        int base;
        if (Integer.parseInt("") != 0) {
            testStep = 6;
            base = 1;
        } else {
            part = 112;
            base = 166;
        }
        int index;
        if (testStep != 0) {
            seed = StringDecoder.rangeValue();
            // With the else-branch values 166 and 112, index is 166 + 112 + 54 = 332.
            index = base + part + 54;
        } else {
            index = 1;
        }
        return StringDecoder.decodeIndexed(index, seed * 2 % seed != 0 ? StringDecoder.decodeShifted(66, 37, "") : "");
    }

    /** Where the device reports go: the terminal's server of the environment in use. */
    public static class DeviceInfo {
        public static String getInfo() {
            return EnvironmentManager.instance.getBaseUrl();
        }
    }
}
