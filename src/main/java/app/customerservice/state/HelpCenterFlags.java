/*
 * Flag holder whose isEnabled always returns true, with no condition.
 */
package app.customerservice.state;

public final class HelpCenterFlags {
   public static boolean isEnabled() {
      return true;
   }
}
