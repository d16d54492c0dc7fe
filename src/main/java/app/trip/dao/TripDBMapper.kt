/*
 * Converts trips between the domain model and their database relation form, with BoundDBMapper
 * handling the bounds in both directions. It also turns voucher rows into domain voucher info.
 * Only the list methods are public. Each maps element by element and keeps the input order.
 */
package app.trip.dao

import app.bounds2.BoundDBMapper
import app.booking3.Trip
import app.booking3.TripWithVoucherInfo

class TripDBMapper(
    private val boundDBMapper: BoundDBMapper
) {
    private fun toTrip(tripDBRel: TripDBRel): Trip {
        return Trip(
            tripDBRel.tripDB.pnr,
            tripDBRel.tripDB.pnrCreationDate,
            boundDBMapper.toBounds(tripDBRel.boundDBRels)
        )
    }

    /**
     * Only the PNR and creation date go into TripDB; the bounds travel separately in the relation.
     */
    private fun toTripDBRel(trip: Trip): TripDBRel {
        return TripDBRel(
            TripDB(trip.pnr, trip.pnrCreationDate),
            boundDBMapper.toBoundDBRels(trip.bounds)
        )
    }

    /**
     * Fields are copied positionally, so their order must match the TripWithVoucherInfo
     * constructor.
     */
    private fun toTripWithVoucherInfo(tripWithVoucherInfoDB: TripWithVoucherInfoDB): TripWithVoucherInfo {
        return TripWithVoucherInfo(
            tripWithVoucherInfoDB.pnr,
            tripWithVoucherInfoDB.pnrCreationDate,
            tripWithVoucherInfoDB.voucherCategory,
            tripWithVoucherInfoDB.operatingNumber,
            tripWithVoucherInfoDB.flightNumber
        )
    }

    fun toTripDBRels(tripList: List<Trip>): List<TripDBRel> = tripList.map(::toTripDBRel)

    fun toTrips(tripDBRelList: List<TripDBRel>): List<Trip> = tripDBRelList.map(::toTrip)

    fun toTripsWithVoucherInfo(tripWithVoucherInfoDB: List<TripWithVoucherInfoDB>): List<TripWithVoucherInfo> {
        return tripWithVoucherInfoDB.map(::toTripWithVoucherInfo)
    }
}
