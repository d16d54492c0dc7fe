package resourceids;

public final class LayoutIds
{
    public static int fragmentSuccess = R.layout.fragment_success;
}
