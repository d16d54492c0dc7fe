/*
 * Holds layout values as public, reassignable static ints: seven literals plus two copied from
 * R.layout when the class initializes.
 */
package app.dorvoro;

import com.ixlelia.lhgroupapp.R;

public final class LorvaToLayouts {

    /**
     * The literals rise strictly from layoutA to layoutG, so no two are equal; for example layoutA
     * is 2131558432 and layoutB is 2131558433.
     */
    public static int layoutA = 2131558432;
    public static int layoutB = 2131558433;
    public static int layoutC = 2131558493;
    public static int layoutD = 2131558516;
    public static int layoutE = 2131558730;
    public static int layoutF = 2131558735;
    public static int layoutG = 2131558736;

    // Named by the code but missing from the first commit.
    public static int fragmentLorvaTo = R.layout.fragment_lorvato;
    public static int fragmentCard = R.layout.fragment_card;
}
