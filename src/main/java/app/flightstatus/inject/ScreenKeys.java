/*
 * Holds one public static screen name; it is not final, so any code may reassign it.
 */
package app.flightstatus.inject;

public final class ScreenKeys {
  public static String screenName = "cg.o";
}
