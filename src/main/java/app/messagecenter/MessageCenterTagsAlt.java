/*
 * Holds the same value as MessageCenterTags, in its own mutable static field.
 */
package app.messagecenter;

public final class MessageCenterTagsAlt {
    public static String className = "com.ixlelia.lhgroupapp.messageCenter.c";
}
