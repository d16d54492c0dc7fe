package app.resource;

public final class AnimIds
{
    /**
     * Non-final ints, so any code can reassign them at runtime.
     */
    public static int animA = 2131034114;

    public static int animB = 2131034115;

    public static int animC = 2131034121;

    public static int animD = 2131034125;

    // Named by the code but missing from the first commit; the resources are in
    // res/values/design_ids.xml.
    public static int DEFAULT = R.bool.ids_default;
}
