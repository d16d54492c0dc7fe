/*
 * isEnabled() returns true unconditionally; nothing can switch it off at runtime.
 */
package app.messagecenter;

public final class MessageCenterFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
