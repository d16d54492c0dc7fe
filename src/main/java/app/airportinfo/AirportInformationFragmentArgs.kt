/*
 * Rebuilds the airport information screen's navigation arguments from a Bundle through fromBundle.
 * boundId must be present and non-null, or an IllegalArgumentException is thrown, while
 * flightIndex and beforeFlight are optional and fall back to -1 and true.
 */
package app.airportinfo

import android.os.Bundle
import androidx.navigation.NavArgs

public data class AirportInformationFragmentArgs(
  public val boundId: String,
  public val flightIndex: Int = -1,
  public val beforeFlight: Boolean = true,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AirportInformationFragmentArgs {
      bundle.setClassLoader(AirportInformationFragmentArgs::class.java.classLoader)
      val __boundId : String?
      if (bundle.containsKey("boundId")) {
        __boundId = bundle.getString("boundId")
        // A key that exists but holds null fails as well, not only a missing key.
        if (__boundId == null) {
          throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
      }
      val __flightIndex : Int
      if (bundle.containsKey("flightIndex")) {
        __flightIndex = bundle.getInt("flightIndex")
      } else {
        // Matches the constructor default, so an absent key gives the same value as leaving the
        // argument out.
        __flightIndex = -1
      }
      val __beforeFlight : Boolean
      if (bundle.containsKey("beforeFlight")) {
        __beforeFlight = bundle.getBoolean("beforeFlight")
      } else {
        __beforeFlight = true
      }
      return AirportInformationFragmentArgs(__boundId, __flightIndex, __beforeFlight)
    }
  }
}
