/*
 * Public static screen name with the same value as in ScreenKeys; the field is mutable, not a
 * constant.
 */
package app.flightstatus.inject;

public final class ScreenTags {
  public static String screenName = "cg.o";
}
