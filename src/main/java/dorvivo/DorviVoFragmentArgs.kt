/*
 * Holds the navigation arguments for a fragment: a required boundId string and a required index.
 * fromBundle rebuilds them from a Bundle and rejects missing or null values. Equality, hashing and
 * toString all cover both fields.
 */
package dorvivo

import android.os.Bundle
import androidx.navigation.NavArgs

class DorviVoFragmentArgs(
	val boundId: String,
	val index: Int
) : NavArgs {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DorviVoFragmentArgs) return false
		if (boundId != other.boundId) return false
		if (index != other.index) return false
		return true
	}

	override fun hashCode(): Int {
		var result = boundId.hashCode()
		result = 31 * result + index
		return result
	}

	override fun toString(): String {
		return "DorviVoFragmentArgs(boundId=$boundId, index=$index)"
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): DorviVoFragmentArgs {
			// Points the bundle at this class's loader before anything is read from it.
			bundle.classLoader = DorviVoFragmentArgs::class.java.classLoader
			val __boundId : String
			// A boundId that is present but null is rejected just as firmly as one that is
			// missing, because the field is non-null.
			if (bundle.containsKey("boundId")) {
				__boundId = bundle.getString("boundId") ?: throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
			}
			else {
				throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
			}
			val __index : Int
			if (bundle.containsKey("index")) {
				// containsKey is checked first because getInt returns 0 for a missing key, which
				// would quietly pass as index 0.
				__index = bundle.getInt("index")
			}
			else {
				throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
			}
			return DorviVoFragmentArgs(__boundId, __index)
		}
	}
}
