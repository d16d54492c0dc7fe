/*
 * Holds the booking search screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads three keys. Each missing key falls back to the default the constructor
 * declares: null criteria, false for navigate-after-login, and SHORTCUT_BOOK_FLIGHT.
 */
package booking.search.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.Serializable

data class SearchBookingFragmentArgs(
    val bookingCriteria: BookingCriteria? = null,
    val navigateAfterLogin: Boolean = false,
    val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.SHORTCUT_BOOK_FLIGHT
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchBookingFragmentArgs {
            // The class loader is set before any read so that the Bundle can unmarshal the
            // Parcelable or Serializable argument classes below.
            bundle.classLoader = SearchBookingFragmentArgs::class.java.classLoader
            val bookingCriteria: BookingCriteria?
            if (bundle.containsKey("bookingCriteria")) {
                // Throws UnsupportedOperationException when BookingCriteria is neither Parcelable
                // nor Serializable; a key that is present with a null value yields null criteria.
                if (!Parcelable::class.java.isAssignableFrom(BookingCriteria::class.java) && !Serializable::class.java.isAssignableFrom(
                        BookingCriteria::class.java
                    )
                ) {
                    throw UnsupportedOperationException(BookingCriteria::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bookingCriteria = bundle.get("bookingCriteria") as BookingCriteria?
            } else {
                bookingCriteria = null
            }

            // The bundle key is in snake case, unlike the property navigateAfterLogin, so anyone
            // writing the bundle must use "navigate_after_login".
            val navigate_after_login: Boolean = if (bundle.containsKey("navigate_after_login")) {
                bundle.getBoolean("navigate_after_login")
            } else {
                false
            }

            val wayOfEntry: FragmentWayOfEntry = if (bundle.containsKey("wayOfEntry")) {
                if (!Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java) && !Serializable::class.java.isAssignableFrom(
                        FragmentWayOfEntry::class.java
                    )
                ) {
                    throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // Unlike bookingCriteria, a wayOfEntry key that is present but null is
                    // rejected with IllegalArgumentException instead of taking the default.
                    bundle.get("wayOfEntry") as FragmentWayOfEntry?
                        ?: throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
                }
            } else {
                FragmentWayOfEntry.SHORTCUT_BOOK_FLIGHT
            }

            return SearchBookingFragmentArgs(bookingCriteria, navigate_after_login, wayOfEntry)
        }
    }
}
