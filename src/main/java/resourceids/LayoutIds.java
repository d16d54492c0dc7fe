/*
 * Exposes the success and feedback-form layout ids as static, non-final int fields.
 */
package resourceids;

public final class LayoutIds
{
    public static int fragmentSuccess = R.layout.fragment_success;

    public static int fragmentFeedbackFenleRoForm = R.layout.fragment_feedback_fenle_ro_form;
}
