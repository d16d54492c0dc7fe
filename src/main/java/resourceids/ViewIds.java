package resourceids;

/** Navigation ids the feedback success screen pops back to. */
public final class ViewIds
{
    public static int feedbackNavGraph = R.id.dest_feedback;

    /** The help centre (HelpCenterFragment): feedback opened from it goes back to it. */
    public static int helpCenterRootFragment = R.id.dest_support;

    public static int bookingBoardingPassRootFragment = R.id.bookingBoardingPassRootFragment;

    /** The app feedback flow (the nested graph): closed, it is left whole, back to the screen that opened it. */
    public static int mainFragment = R.id.dest_feedback;

    public static int fenleRoDestinationFragment = R.id.fenleRoDestinationFragment;

    /** The after-flight feedback form and its actions: to the success screen, to the next flight's form. */
    public static int feedbackFenleRoFormFragment = R.id.feedbackFenleRoFormFragment;

    public static int actionSuccess = R.id.action_success;

    public static int actionAnotherFeedbackFenleRoFormFragment = R.id.action_another_feedback_fenle_ro_form_fragment;
}
