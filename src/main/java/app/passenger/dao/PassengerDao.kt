package app.passenger.dao

import com.ixlelia.lhgroupapp.core.database.AppDatabase
import io.reactivex.rxjava3.core.Flowable

/**
 * Access to the Passenger table. A passenger is stored with its baggage rows, which go through the
 * database's baggage DAO.
 */
abstract class PassengerDao(private val db: AppDatabase) {

    abstract fun observeAllPassengers(): Flowable<List<PassengerWithBaggage>>

    abstract fun insertPassenger(passenger: Passenger)

    /**
     * The passenger row is inserted before its baggage rows, which are stored under its id (the id
     * follows the flight booking, see Passenger).
     */
    open fun insertPassengerWithBaggage(businessModel: PassengerWithBaggage) {
        val passenger = businessModel.passenger
        insertPassenger(passenger)
        db.baggageDao().saveBaggage(businessModel.baggage.map { it.copy(passengerId = passenger.id) })
    }

    fun insertAll(passengers: List<PassengerWithBaggage>) {
        passengers.forEach(::insertPassengerWithBaggage)
    }
}
