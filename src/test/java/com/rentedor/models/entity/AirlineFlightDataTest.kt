/*
 * Writes an AirlineFlightData with only a flight number and an ICAO code into a Parcel and reads
 * it back through CREATOR. The check is that the unset logoAirlineId comes back null.
 */
package com.rentedor.models.entity

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A flight without an airline logo id is parcelled and read back with none. */
@RunWith(RobolectricTestRunner::class)
class AirlineFlightDataTest {

    @Test
    fun flightWithoutAirlineIdSurvivesTheParcel() {
        val parcel = Parcel.obtain()
        AirlineFlightData().apply { flightNumber = "LH400"; logoIcao = "DLH" }.writeToParcel(parcel, 0)
        // Rewinds the parcel to its start; without this, createFromParcel would read from the end
        // of the written data.
        parcel.setDataPosition(0)
        val read = AirlineFlightData.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertNull(read.logoAirlineId)
        assertEquals("LH400", read.flightNumber)
        assertEquals("DLH", read.logoIcao)
    }
}
