/*
 * Holds one mutable static class-name string, readable and writable by any code.
 */
package app.messagecenter;

public final class MessageCenterTags {
    public static String className = "com.ixlelia.lhgroupapp.messageCenter.c";
}
