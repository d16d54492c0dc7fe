package app.resource;

public final class StyleIds
{
    /**
     * Non-final int, so any code can reassign it at runtime.
     */
    public static int styleA = 2131952110;

    // Named by the code but missing from the first commit; the resources are in
    // res/values/design_ids.xml.
    public static int boldText = R.style.ids_bold_text;
    public static int fullScreenDialog = R.style.ids_full_screen_dialog;
    public static int irregularityBanner = R.style.ids_irregularity_banner;
    public static int lineBreakText = R.style.ids_line_break_text;
    public static int regularText = R.style.ids_regular_text;
}
