/*
 * Exposes one module name string through a non-final public static field.
 */
package app.auth4;

public final class OneIdComponentNames {

  public static String moduleName = "com.ixlelia.lhgroupapp.login.profile.d";
  
}
