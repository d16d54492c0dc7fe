/*
 * Holds layout resource ids as mutable static ints. Three are literal numbers, and
 * fragmentListChooser is read from the generated R class.
 */
package app.moremenu.inject;

public final class MoreMenuLayoutIds {

    public static int layoutId1 = 2131558508;

    public static int layoutId2 = 2131558510;

    public static int layoutId3 = 2131558533;

    public static int fragmentListChooser = com.ixlelia.lhgroupapp.R.layout.fragment_list_chooser;
}
