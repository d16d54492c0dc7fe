/*
 * Sends messages to the Android debug log only while enabled is true.
 */
package app.feed2;

import android.util.Log;

public final class DebugLog {

    public static boolean enabled;

    public static void log(String message) {
        if (enabled) {
            Log.d("maptrackerkit", message);
        }
    }
}
