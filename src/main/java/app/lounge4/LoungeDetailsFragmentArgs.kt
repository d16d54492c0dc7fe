/*
 * Holds the navigation arguments for the lounge details screen. fromBundle reads the two required
 * values, iataCode and departureIndex, and throws IllegalArgumentException when either is missing
 * or when iataCode is null. equals, hashCode and toString give the class value semantics over both
 * fields.
 */
package app.lounge4

import android.os.Bundle
import androidx.navigation.NavArgs

class LoungeDetailsFragmentArgs(val iataCode: String, val departureIndex: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoungeDetailsFragmentArgs {
            // Set before any read so the bundle uses this class's loader when it unparcels.
            bundle.classLoader = LoungeDetailsFragmentArgs::class.java.classLoader
            val iataCode: String = if (bundle.containsKey("iataCode")) {
                bundle.getString("iataCode") ?: throw IllegalArgumentException("Argument \"iataCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"iataCode\" is missing and does not have an android:defaultValue")
            }
            val departureIndex: Int = if (bundle.containsKey("departureIndex")) {
                // getInt returns 0 for an absent key, so the containsKey check above is what tells
                // a missing index apart from a real index of 0.
                bundle.getInt("departureIndex")
            } else {
                throw IllegalArgumentException("Required argument \"departureIndex\" is missing and does not have an android:defaultValue")
            }
            return LoungeDetailsFragmentArgs(iataCode, departureIndex)
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoungeDetailsFragmentArgs) return false

        if (iataCode != other.iataCode) return false
        if (departureIndex != other.departureIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iataCode.hashCode()
        // Mixes both fields with the usual 31 multiplier, so objects that equals treats as equal
        // always hash the same.
        result = 31 * result + departureIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoungeDetailsFragmentArgs(iataCode=$iataCode, departureIndex=$departureIndex)"
    }
}
