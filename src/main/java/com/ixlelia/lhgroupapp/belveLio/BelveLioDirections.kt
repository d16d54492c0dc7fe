/*
 * Builds the navigation action that carries a bound id, a flight id and an entry mode to the
 * action id held in actionId. Callers outside the class get it only through the companion factory,
 * because the action class is private. The argument Bundle is rebuilt on every read of arguments,
 * and the action compares by value.
 */
package com.ixlelia.lhgroupapp.belveLio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.Serializable
import resources.R

class BelveLioDirections {
    private class ActionProceedToBravoLio(
        private val boundId: String,
        private val flightId: String,
        private val wayOfEntry: FragmentWayOfEntry
    ) : NavDirections {
        override val actionId: Int = R.id.action_proceed_to_delayed_baggage

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boundId", this.boundId)
                result.putString("flightId", this.flightId)
                // Parcelable is checked first, so it wins if the type is both. If the type is
                // neither Parcelable nor Serializable, the "wayOfEntry" key is left out of the
                // bundle.
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    result.putParcelable("wayOfEntry", this.wayOfEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    result.putSerializable("wayOfEntry", this.wayOfEntry as Serializable)
                }
                return result
            }

        /**
         * Two actions with the same three values are equal, so repeated navigation requests
         * compare equal. hashCode below mixes the same fields with the 31 multiplier so it stays
         * consistent with this.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionProceedToBravoLio) return false
            if (this.boundId != other.boundId) return false
            if (this.flightId != other.flightId) return false
            if (this.wayOfEntry != other.wayOfEntry) return false
            return true
        }

        override fun hashCode(): Int {
            var result = this.boundId.hashCode()
            result = 31 * result + this.flightId.hashCode()
            result = 31 * result + this.wayOfEntry.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionProceedToBravoLio(boundId=${this.boundId}, flightId=${this.flightId}, wayOfEntry=${this.wayOfEntry})"
        }
    }

    companion object {
        fun proceedToBravoLio(
            boundId: String,
            flightId: String,
            wayOfEntry: FragmentWayOfEntry
        ): NavDirections = ActionProceedToBravoLio(boundId, flightId, wayOfEntry)
    }
}
