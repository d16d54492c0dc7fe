/*
 * Holds a public, non-final static string tag that any code may reassign.
 */
package app.dialog.state;

public final class ComponentTags
{
    public static String tag = "Yi.x";
}
