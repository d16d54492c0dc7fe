/*
 * Holds a public, non-final static string tag; its value equals ComponentTags.tag.
 */
package app.dialog.state;

public final class FragmentTags
{
    public static String tag = "Yi.x";
}
