/*
 * Stores trips with their bounds, flights, flight bookings and passengers in the app database. The
 * database layer supplies the abstract queries. replaceBounds and replaceBoundsExcept each run one
 * transaction with three steps: delete trips and bounds for a PNR selection, remove orphaned
 * flights and other orphans, then insert the given trips. insertTrips writes parents before
 * children so that each child can reference its stored parent.
 */
package app.trip.dao

import flightbooking.FlightBooking
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import logging.Logger
import app.database.runInTransactionCompletable
import com.ixlelia.lhgroupapp.core.database.AppDatabase

abstract class TripDao(private val db: AppDatabase) {

    abstract fun insertTrip(trip: TripDB): Long

    abstract fun getAllTrips(): Flowable<List<TripDBRel>>

    abstract fun getTripsForPnrs(pnrs: List<String>): Flowable<List<TripDBRel>>

    abstract fun deleteTripsExceptPnrs(pnrs: List<String>): Completable

    abstract fun deleteTripsForPnrs(pnrs: List<String>): Completable

    abstract suspend fun getTripsWithVoucherInfo(): List<TripWithVoucherInfoDB>

    /**
     * Replaces only the trips whose PNRs appear in tripDBRels; stored trips with other PNRs are
     * left in place.
     */
    open fun replaceBounds(tripDBRels: List<TripDBRel>): Completable {
        return db.runInTransactionCompletable {
            buildReplaceBounds(tripDBRels, this)
        }
    }

    /**
     * Deletes every stored trip whose PNR is not in pnrsWithErrors, then inserts tripDBRels. For
     * example, with stored trips A, B and C and pnrsWithErrors [B], A and C are deleted and B
     * keeps its old data.
     */
    open fun replaceBoundsExcept(tripDBRels: List<TripDBRel>, pnrsWithErrors: List<String>): Completable {
        return db.runInTransactionCompletable {
            buildDeleteAllExcept(this, pnrsWithErrors, tripDBRels)
        }
    }

    /**
     * Runs synchronously. It is called from Completable.fromCallable, so it starts only after the
     * preceding deletes complete.
     */
    private fun insertTrips(tripDBRels: List<TripDBRel>) {
        tripDBRels.forEach {
            val tripDB = it.tripDB
            insertTrip(tripDB)
            Logger.debug("Insert trip $tripDB")

            it.boundDBRels.forEach { boundWithFlight ->
                val bound = boundWithFlight.bound
                // Bounds are linked to their trip by PNR, which is written into the incoming bound
                // object before it is saved.
                bound.tripPnr = tripDB.pnr
                db.boundStore().saveBound(bound)
                boundWithFlight.flightBookings.forEach {
                    val flight = it.flight
                    // blockingAwait makes the flight insert finish before the booking that
                    // references flight.flight.id is built.
                    db.flightDao().insertFlights(listOf(flight)).blockingAwait()
                    // A new booking is built with the stored bound id and flight id; its other
                    // fields are copied from the incoming booking.
                    val flightBooking = FlightBooking(
                        bound.id,
                        flight.flight.id,
                        it.flightBooking.pnrStatus,
                        it.flightBooking.ixbeRioLocationDict,
                        it.flightBooking.ixbeRioClosingDate,
                        it.flightBooking.calteVio,
                        it.flightBooking.calteVioUrl,
                        it.flightBooking.calteVioTeaser,
                        it.flightBooking.rensaLixAirline,
                        it.flightBooking.walkingTime,
                        it.flightBooking.amadeusFlightId,
                        it.flightBooking.voucherCategory
                    )
                    db.flightBookingDao().insert(flightBooking)
                    // Link the passengers to the flight booking that was just stored
                    val passengers = it.passengers.map { e ->
                        e.copy(passenger = e.passenger.copy(flightBookingId = flightBooking.id))
                    }
                    db.passengerDao().insertAll(passengers)
                }
            }
        }
    }

    companion object {
        /**
         * The deletes must come first, so that the orphan cleanups see the flights no longer
         * referenced and the inserts do not meet the old rows. The log line runs after the bound
         * delete completes.
         */
        private fun buildReplaceBounds(tripDBRels: List<TripDBRel>, tripDao: TripDao): Completable {
            val pnrs = tripDBRels.map { it.tripDB.pnr }

            return tripDao.deleteTripsForPnrs(pnrs)
                .andThen(tripDao.db.boundCleanupDao().deleteForPnrs(pnrs))
                .doOnComplete { Logger.debug("Delete existing bounds for selected pnrs") }
                .andThen(tripDao.db.flightDao().deleteOrphans())
                .andThen(tripDao.db.cleanupDao().deleteOrphans())
                .andThen(Completable.fromCallable { tripDao.insertTrips(tripDBRels) })
        }

        /**
         * Follows the same sequence as buildReplaceBounds, but the deletes keep the listed PNRs
         * and remove all others.
         */
        private fun buildDeleteAllExcept(tripDao: TripDao, pnrs: List<String>, tripDBRels: List<TripDBRel>): Completable {
            return tripDao.deleteTripsExceptPnrs(pnrs)
                .andThen(tripDao.db.boundCleanupDao().deleteExceptPnrs(pnrs))
                .doOnComplete { Logger.debug("Delete all bounds except for selected pnrs") }
                .andThen(tripDao.db.flightDao().deleteOrphans())
                .andThen(tripDao.db.cleanupDao().deleteOrphans())
                .andThen(Completable.fromCallable { tripDao.insertTrips(tripDBRels) })
        }
    }

    abstract fun deleteAllTrips(): Completable
}
