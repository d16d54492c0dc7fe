/*
 * Defines a check-in destination that holds only a way of entry; toString prints it under the
 * short label Empty.
 */
package app.destination2

import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

data class EmptyNavigation(val wayOfEntry: FragmentWayOfEntry): CheckInDestination {
    override fun toString(): String = "Empty(wayOfEntry=$wayOfEntry)"
}
