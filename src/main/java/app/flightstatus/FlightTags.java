/*
 * Holds one mutable public static tag string that any code may reassign.
 */
package app.flightstatus;

public final class FlightTags {

    public static String tag = "Zf.m";
}
