/*
 * Holds a fully qualified name string in a public, non-final static field.
 */
package app.profile.packinglist;

public final class JalbeLixFragmentNameHolder {
  public static String FRAGMENT_CLASS_NAME =
      "com.ixlelia.lhgroupapp.profile.jalbelix.a";
}
