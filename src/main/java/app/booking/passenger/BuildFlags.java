/*
 * Reports a flag that is always on: isEnabled returns true unconditionally.
 */
package app.booking.passenger;

public final class BuildFlags {
   public static boolean isEnabled() {return true;}
}
