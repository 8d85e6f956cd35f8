/*
 * Opens a private SharedPreferences file and reads the stored Environment from it. The file name,
 * the key and the default value all come from StringDecoder at run time. getEnvironment relies on
 * the constructor having already set prefs.
 */
package app.crypto;

import app.strings.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldefen.taponphone.Enums.Environment;

public class EnvironmentStore {

    public SharedPreferences prefs;

    public EnvironmentStore(Context context) {
        int prefsGuard = StringDecoder.prefsGuard();
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        prefs = context.getSharedPreferences(StringDecoder.decodeWithKeyPair(prefsGuard * 2 % prefsGuard != 0
                ? StringDecoder.decodePair(107, 50, "")
                : "", 4, 79), 0);
    }

    public Environment getEnvironment() {
        int keyGuard = StringDecoder.environmentGuard();
        String key = StringDecoder.decodeWithKey(keyGuard * 4 % keyGuard != 0 ? StringDecoder.decodeWithOffset(15, "") : "", 102);
        int defaultGuard = StringDecoder.environmentGuard();
        String defaultName = StringDecoder.decodeWithKey(defaultGuard * 3 % defaultGuard != 0 ? StringDecoder.decodeScrambled(95, "") : "", 276);
        // valueOf throws IllegalArgumentException when the stored or default string matches no
        // Environment constant name.
        return Environment.valueOf(prefs.getString(key, defaultName));
    }

}
