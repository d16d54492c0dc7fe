package app.resource;

public final class LayoutIds
{
    /**
     * Non-final ints, so any code can reassign them at runtime.
     */
    public static int layoutA = 2131558450;

    public static int layoutB = 2131558477;

    public static int layoutC = 2131558495;

    public static int layoutD = 2131558537;

    // Named by the code but missing from the first commit; res/layout/ids_oneid_login.xml.
    public static int oneid_login = R.layout.ids_oneid_login;

    // Named by the code but missing from the first commit; res/layout/fragment_norri_no.xml.
    public static int norriNoWebView = R.layout.fragment_norri_no;
}
