/*
 * Builds the fragment's navigation arguments from a Bundle, rejecting a missing or null boundId
 * with IllegalArgumentException instead of falling back to a default.
 */
package solledor.overview

import android.os.Bundle
import androidx.navigation.NavArgs

data class SolleDorServicesOverviewFragmentArgs(
  val boundId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SolleDorServicesOverviewFragmentArgs {
      bundle.classLoader = SolleDorServicesOverviewFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("boundId")) {
        throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
      }
      val boundId : String? = bundle.getString("boundId")
      // A key that is present with a null value passes the containsKey check, so this second check
      // is what catches it.
      if (boundId == null) {
        throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
      }
      return SolleDorServicesOverviewFragmentArgs(boundId)
    }
  }
}
