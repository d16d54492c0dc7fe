package resourceids;

/** Navigation ids the feedback success screen pops back to. */
public final class ViewIds
{
    public static int feedbackNavGraph = R.id.dest_feedback;

    public static int helpCenterRootFragment = R.id.helpCenterRootFragment;

    public static int bookingBoardingPassRootFragment = R.id.bookingBoardingPassRootFragment;

    public static int mainFragment = R.id.mainFragment;

    public static int fenleRoDestinationFragment = R.id.fenleRoDestinationFragment;
}
