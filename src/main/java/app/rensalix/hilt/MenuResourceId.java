/*
 * Holds one public, non-final static int that any code may reassign.
 */
package app.rensalix.hilt;

public final class MenuResourceId {
    public static int layoutResId = 2131363158;
}
