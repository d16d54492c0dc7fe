package app.resources4;

/**
 * This int is not final, so any code can reassign it.
 */
public final class DrawableIds {

    public static int drawableId1 = 2131231191;

    // Named by the code but missing from the first commit; the resources are in
    // res/values/design_ids.xml.
    public static int teaserIcon = R.drawable.ids_teaser_icon;
}
