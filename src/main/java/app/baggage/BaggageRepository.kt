/*
 * Declares the single storage operation, which persists a list of BaggageDb rows.
 */
package app.baggage

interface BaggageRepository {

    fun saveBaggage(baggage: List<BaggageDb>)

}
