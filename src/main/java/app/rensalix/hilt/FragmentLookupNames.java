package app.rensalix.hilt;

public final class FragmentLookupNames {
    /**
     * Same string as FragmentNames.calteVioFragmentName. Update both together.
     */
    public static String calteVioLookupName =
            "com.ixlelia.lhgroupapp.onboarddelightsmenu.h";
}
