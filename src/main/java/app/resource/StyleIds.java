package app.resource;

public final class StyleIds
{
    /**
     * Non-final int, so any code can reassign it at runtime.
     */
    public static int styleA = 2131952110;
}
