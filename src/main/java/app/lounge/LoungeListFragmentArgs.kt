/*
 * Navigation arguments for the lounge list screen, carrying the IATA code read from a Bundle.
 */
package app.lounge

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoungeListFragmentArgs(
  val iataCode: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoungeListFragmentArgs {
      // Sets the class loader before reading so the bundle can unparcel its contents.
      bundle.classLoader = LoungeListFragmentArgs::class.java.classLoader
      val __iataCode : String?
      if (bundle.containsKey("iataCode")) {
        __iataCode = bundle.getString("iataCode")
        if (__iataCode == null) {
          throw IllegalArgumentException("Argument \"iataCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"iataCode\" is missing and does not have an android:defaultValue")
      }
      return LoungeListFragmentArgs(__iataCode)
    }
  }
}
