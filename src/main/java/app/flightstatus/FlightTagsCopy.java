/*
 * Holds the same tag text as FlightTags, but in a separate field, so reassigning one leaves the
 * other unchanged.
 */
package app.flightstatus;

public final class FlightTagsCopy {

    public static String tag = "Zf.m";
}
