/*
 * Holds the two required string navigation arguments for a fragment and rebuilds them from a
 * Bundle, failing loudly when either one is absent or null.
 */
package app.pelroro

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PelroRoFragmentArgs(
  public val boundId: String,
  public val flightId: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PelroRoFragmentArgs {
      // Set before any read so that values are unpacked with this class's loader.
      bundle.classLoader = PelroRoFragmentArgs::class.java.classLoader
      // Both keys go through the same check: a missing key and a key stored with a null value both
      // throw IllegalArgumentException, each with its own message.
      val __boundId : String?
      if (bundle.containsKey("boundId")) {
        __boundId = bundle.getString("boundId")
        if (__boundId == null) {
          throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
      }
      val __flightId : String?
      if (bundle.containsKey("flightId")) {
        __flightId = bundle.getString("flightId")
        if (__flightId == null) {
          throw IllegalArgumentException("Argument \"flightId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flightId\" is missing and does not have an android:defaultValue")
      }
      return PelroRoFragmentArgs(__boundId, __flightId)
    }
  }
}
