/*
 * Models the kinds of card the pager shows. Each card points to a flight by its index into a
 * bound's flight bookings and carries a fixed LorvaToCard type. The subtypes are data classes, so
 * two cards are equal when their class and constructor values match, which the adapter's setCards
 * relies on to skip unchanged lists.
 */
package app.cards

import app.booking3.TransportType
import lorvato.LorvaToTypes.LorvaToCard

/**
 * Each subclass fixes its LorvaToCard type. Only Transfer, Boarding, Inflight and Landing
 * take a transport type; the rest keep the AIRCRAFT default.
 */
sealed class FlightCard(open val flightIndex: Int, val type: LorvaToCard, open val transportType: TransportType = TransportType.AIRCRAFT) {
    /**
     * Equality and hashing cover only the constructor values, flightIndex here, and type is fixed
     * by the class.
     */
    data class Welcome(override val flightIndex: Int) : FlightCard(flightIndex, LorvaToCard.CardWelcome)
    data class CheckIn(override val flightIndex: Int) : FlightCard(flightIndex, LorvaToCard.CardCheckin)
    data class IxbeRio(override val flightIndex: Int) : FlightCard(flightIndex, LorvaToCard.CardIxbeRio)
    /**
     * The four subtypes with a transport type override both properties and pass them to the base
     * class, so equality also includes the transport type.
     */
    data class Transfer(override val flightIndex: Int, override val transportType: TransportType) : FlightCard(flightIndex, LorvaToCard.CardTransfer, transportType)
    data class Boarding(override val flightIndex: Int, override val transportType: TransportType) : FlightCard(flightIndex, LorvaToCard.CardBoarding, transportType)
    data class Inflight(override val flightIndex: Int, override val transportType: TransportType) : FlightCard(flightIndex, LorvaToCard.CardInflight, transportType)
    data class Landing(override val flightIndex: Int, override val transportType: TransportType) : FlightCard(flightIndex, LorvaToCard.CardLanding, transportType)
    data class Past(override val flightIndex: Int) : FlightCard(flightIndex, LorvaToCard.CardPastFlight)
    data class SevereAnomaly(override val flightIndex: Int) : FlightCard(flightIndex, LorvaToCard.CardCancelled)

    /**
     * Decided from type rather than from the subclass. For example, Boarding gives true and
     * Landing gives false.
     */
    val isActionRequired: Boolean
        get() = when (type) {
            is LorvaToCard.CardCheckin,
            is LorvaToCard.CardIxbeRio,
            is LorvaToCard.CardBoarding,
            is LorvaToCard.CardTransfer -> true
            else -> false
        }
}
