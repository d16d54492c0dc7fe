/*
 * Holds the five navigation arguments of the all-flights screen and rebuilds them from a Bundle.
 * fromBundle reads each key only when it is present and otherwise uses the same defaults as the
 * constructor, so a Bundle with any keys missing still gives a complete instance.
 */
package allflights

import android.os.Bundle
import androidx.navigation.NavArgs

data class AllFlightsFragmentArgs(
  val navigateAfterLogin: Boolean = false,
  val scrollToTop: Boolean = false,
  val pnr: String? = null,
  val errorOnAddingMiles: String? = null,
  val reload: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AllFlightsFragmentArgs {
      bundle.classLoader = AllFlightsFragmentArgs::class.java.classLoader
      val __navigateAfterLogin : Boolean
      // This key is snake_case, unlike the property and the other four keys, so whoever writes the
      // Bundle must use this exact spelling.
      if (bundle.containsKey("navigate_after_login")) {
        __navigateAfterLogin = bundle.getBoolean("navigate_after_login")
      } else {
        __navigateAfterLogin = false
      }
      val __scrollToTop : Boolean
      if (bundle.containsKey("scrollToTop")) {
        __scrollToTop = bundle.getBoolean("scrollToTop")
      } else {
        __scrollToTop = false
      }
      val __pnr : String?
      if (bundle.containsKey("pnr")) {
        __pnr = bundle.getString("pnr")
      } else {
        __pnr = null
      }
      val __errorOnAddingMiles : String?
      if (bundle.containsKey("errorOnAddingMiles")) {
        __errorOnAddingMiles = bundle.getString("errorOnAddingMiles")
      } else {
        __errorOnAddingMiles = null
      }
      // The two-argument getBoolean replaces the containsKey check used above and gives the same
      // false when "reload" is absent.
      val __reload : Boolean = bundle.getBoolean("reload", false)
      return AllFlightsFragmentArgs(navigateAfterLogin = __navigateAfterLogin,
          scrollToTop = __scrollToTop, pnr = __pnr, errorOnAddingMiles = __errorOnAddingMiles,
          reload = __reload)
    }
  }
}
