package app.rensalix.hilt;

public final class FragmentNames {
    /**
     * Public and non-final. It holds the same string as FragmentLookupNames.calteVioLookupName.
     */
    public static String calteVioFragmentName =
            "com.ixlelia.lhgroupapp.onboarddelightsmenu.h";
}
