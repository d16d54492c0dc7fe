/*
 * Models selected-flight info as one of two variants, each exposing one optional EmsData through
 * singleEmsData.
 */
package com.rentedor.models.entity

sealed interface FeedSelectedFlightInfo {
    val singleEmsData: EmsData?

    data class FcgiSelectedFlightsInfo(val emsData: EmsData?) : FeedSelectedFlightInfo {
        override val singleEmsData: EmsData?
            get() = emsData
    }

    data class GrpcSelectedFlightsInfo(val map: Map<String, FeedSelectedFlightEntry>) : FeedSelectedFlightInfo {
        override val singleEmsData: EmsData?
            get() = map.values.firstOrNull()?.emsData
    }
}
