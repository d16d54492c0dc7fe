package app.resource;

public final class BoolIds {

    /**
     * Non-final int, so any code can reassign it at runtime.
     */
    public static int boolA = 2132017582;

    // Named by the code but missing from the first commit; the resources are in
    // res/values/design_ids.xml.
    public static int defaultNotificationTitle = R.string.ids_default_notification_title;
}
