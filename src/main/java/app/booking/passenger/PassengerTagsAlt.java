/*
 * Mirror of PassengerTags with an identical, reassignable static tag.
 */
package app.booking.passenger;

public final class PassengerTagsAlt {
   public static String tag = "Q9.F";
}
