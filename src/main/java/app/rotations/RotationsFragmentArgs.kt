/*
 * Holds the five navigation arguments for the rotations screen and rebuilds them from a Bundle.
 * fromBundle reads the keys in declaration order. It throws on the first one that is missing or,
 * for object types, null, so an instance exists only when all five are present.
 */
package app.rotations

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import java.io.Serializable

data class RotationsFragmentArgs(
  val operatingAirline: String,
  val operatingNumber: String,
  val dateMillis: Long,
  val departureAirportCityName: String,
  val rootEntry: RotationsRootEntry
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RotationsFragmentArgs {
      // Set before any read, so the Parcelable or Serializable rootEntry can be unmarshalled with
      // this module's classes.
      bundle.setClassLoader(RotationsFragmentArgs::class.java.classLoader)
      val __operatingAirline : String?
      if (bundle.containsKey("operatingAirline")) {
        __operatingAirline = bundle.getString("operatingAirline")
        // containsKey is checked first because getString returns null both for an absent key and
        // for a stored null. The two cases get different messages.
        if (__operatingAirline == null) {
          throw IllegalArgumentException("Argument \"operatingAirline\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operatingAirline\" is missing and does not have an android:defaultValue")
      }
      val __operatingNumber : String?
      if (bundle.containsKey("operatingNumber")) {
        __operatingNumber = bundle.getString("operatingNumber")
        if (__operatingNumber == null) {
          throw IllegalArgumentException("Argument \"operatingNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operatingNumber\" is missing and does not have an android:defaultValue")
      }
      val __dateMillis : Long
      if (bundle.containsKey("dateMillis")) {
        // getLong never yields null, so there is no null check. A value of another type under this
        // key reads as 0.
        __dateMillis = bundle.getLong("dateMillis")
      } else {
        throw IllegalArgumentException("Required argument \"dateMillis\" is missing and does not have an android:defaultValue")
      }
      val __departureAirportCityName : String?
      if (bundle.containsKey("departureAirportCityName")) {
        __departureAirportCityName = bundle.getString("departureAirportCityName")
        if (__departureAirportCityName == null) {
          throw IllegalArgumentException("Argument \"departureAirportCityName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"departureAirportCityName\" is missing and does not have an android:defaultValue")
      }
      val __rootEntry : RotationsRootEntry?
      if (bundle.containsKey("rootEntry")) {
        // This tests the declared type, so for a given build it either always passes or always
        // throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(RotationsRootEntry::class.java) ||
            Serializable::class.java.isAssignableFrom(RotationsRootEntry::class.java)) {
          // get returns the stored object untyped. The nullable cast throws ClassCastException if
          // another type was stored under rootEntry.
          __rootEntry = bundle.get("rootEntry") as RotationsRootEntry?
        } else {
          throw UnsupportedOperationException(RotationsRootEntry::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__rootEntry == null) {
          throw IllegalArgumentException("Argument \"rootEntry\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rootEntry\" is missing and does not have an android:defaultValue")
      }
      return RotationsFragmentArgs(__operatingAirline, __operatingNumber, __dateMillis,
          __departureAirportCityName, __rootEntry)
    }
  }
}
