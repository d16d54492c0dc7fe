/*
 * Holds the same module name string as HelpComponentNames, in a non-final public static field.
 */
package app.help;

public final class HelpModuleNames {

  public static String moduleName = "yf.m";
  
}
