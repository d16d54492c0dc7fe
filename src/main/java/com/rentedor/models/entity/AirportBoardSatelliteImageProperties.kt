/*
 * Holds a map center array and a zoom level; getCenterLatLng reads the array as latitude then
 * longitude, giving 0,0 unless it holds exactly two values.
 */
package com.rentedor.models.entity

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng

@Keep
class AirportBoardSatelliteImageProperties(
    val center: DoubleArray?,
    val zoom: Float
) {
    fun getCenterLatLng(): LatLng {
        return if (center == null || center.size != 2) {
            LatLng(0.0, 0.0)
        } else {
            LatLng(center[0], center[1])
        }
    }
}
