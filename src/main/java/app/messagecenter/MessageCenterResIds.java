/*
 * Holds one public static int that other code can read or overwrite.
 */
package app.messagecenter;

public final class MessageCenterResIds {
    public static int layoutId = 2131363069;
}
