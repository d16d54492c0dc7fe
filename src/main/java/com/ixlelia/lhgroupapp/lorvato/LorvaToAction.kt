/*
 * Builds navigation directions for two destinations. Each private class packs its constructor
 * values into a Bundle under fixed keys and reports a fixed action ID. The companion factory
 * returns them only as NavDirections. Value-based equals and hashCode make two directions with the
 * same arguments compare equal.
 */
package com.ixlelia.lhgroupapp.lorvato

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData
import java.io.Serializable
import app.dorvoro.LorvaToViewIds

class LorvaToAction {
    private class ActionAirportInformation(
        private val boundId: String,
        private val flightIndex: Int,
        private val beforeFlight: Boolean,
    ) : NavDirections {
        /**
         * A new Bundle is built on every read. The keys must match the names the destination
         * reads, as the airport fragment reads args.boundId.
         */
        override val arguments: Bundle
            get() =
                Bundle().also {
                    it.putString("boundId", boundId)
                    it.putInt("flightIndex", flightIndex)
                    it.putBoolean("beforeFlight", beforeFlight)
                }

        override val actionId: Int = LorvaToViewIds.actionAirportInformation

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionAirportInformation) return false

            return boundId == other.boundId && flightIndex == other.flightIndex && beforeFlight == other.beforeFlight
        }

        /**
         * This combines the same three fields that equals compares, using multiplier 31, so equal
         * instances hash alike.
         */
        override fun hashCode() = (boundId.hashCode() * 31 + flightIndex.hashCode()) * 31 + beforeFlight.hashCode()

        override fun toString() = "ActionAirportInformation(boundId=$boundId, flightIndex=$flightIndex, beforeFlight=$beforeFlight)"
    }

    private class ActionSeldeZa(
        private val entryData: SeldeZaEntryData?,
    ) : NavDirections {
        override val arguments: Bundle
            get() =
                Bundle().also {
                    // The check tests the declared class, not the value. A null entryData still
                    // takes the Parcelable or Serializable branch and is stored as null.
                    // Parcelable wins if the type implements both.
                    if (Parcelable::class.java.isAssignableFrom(SeldeZaEntryData::class.java)) {
                        it.putParcelable("entryData", entryData as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(SeldeZaEntryData::class.java)) {
                        it.putSerializable("entryData", entryData as Serializable?)
                    } else {
                        // This is thrown only when arguments is read, never when the direction is
                        // created.
                        throw UnsupportedOperationException(SeldeZaEntryData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }

        override val actionId: Int = LorvaToViewIds.actionSeldeZa

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionSeldeZa) return false

            return entryData == other.entryData
        }

        /**
         * A null entryData hashes to 0, which agrees with equals treating two nulls as equal.
         */
        override fun hashCode() = entryData?.hashCode() ?: 0

        override fun toString() = "ActionSeldeZa(entryData=$entryData)"
    }

    /**
     * Callers cannot construct the private classes, so these two functions are the way to obtain
     * the directions.
     */
    companion object ActionFactory {
        fun actionAirportInformation(
            boundId: String,
            flightIndex: Int,
            beforeFlight: Boolean,
        ): NavDirections = ActionAirportInformation(boundId, flightIndex, beforeFlight)

        fun actionSeldeZa(entryData: SeldeZaEntryData?): NavDirections = ActionSeldeZa(entryData)
    }
}
