/*
 * Exposes one module name string through a non-final public static field.
 */
package app.help;

public final class HelpComponentNames {

  public static String moduleName = "yf.m";
  
}
