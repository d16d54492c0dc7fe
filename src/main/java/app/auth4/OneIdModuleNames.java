/*
 * Holds the same module name string as OneIdComponentNames, in a non-final public static field.
 */
package app.auth4;

public final class OneIdModuleNames {

  public static String moduleName = "com.ixlelia.lhgroupapp.login.profile.d";
  
}
