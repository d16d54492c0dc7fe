package app.resources4;

/**
 * This int is not final, so any code can reassign it.
 */
public final class DrawableIds {

    public static int drawableId1 = 2131231191;
}
