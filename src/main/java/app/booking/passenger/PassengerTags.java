/*
 * Holds one public, non-final string tag; PassengerTagsAlt holds the same value.
 */
package app.booking.passenger;

public final class PassengerTags {
   public static String tag = "Q9.F";
}
