package app.resources3;

/**
 * Plural string resources, as ResourceIds holds the plain ones.
 */
public final class PluralIds {
    /** "%d messages": the count read out with a message center section header. */
    public static int messagesCount = R.plurals.notify_messages_count;
}
