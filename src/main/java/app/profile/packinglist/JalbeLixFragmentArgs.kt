/*
 * Holds a fragment's one required navigation argument and rebuilds it from a Bundle, throwing
 * IllegalArgumentException when the key is absent or its value is null.
 */
package app.profile.packinglist

import android.os.Bundle
import androidx.navigation.NavArgs

data class JalbeLixFragmentArgs(val boundId: String) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): JalbeLixFragmentArgs {
            bundle.classLoader = JalbeLixFragmentArgs::class.java.classLoader

            val boundIdKey = "boundId"
            // Presence is checked before reading, so a missing key and a stored null give distinct
            // errors.
            if (!bundle.containsKey(boundIdKey))
                throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")

            val boundId = bundle.getString(boundIdKey)
                ?: throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")

            return JalbeLixFragmentArgs(boundId)
        }
    }
}
