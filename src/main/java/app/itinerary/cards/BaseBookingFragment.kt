package app.itinerary.cards

/**
 * The base [BookingCardFragment2] extends (its generated base): the card's layout, view model and bindings are
 * [BaseCardFragment]'s.
 */
abstract class BaseBookingFragment : BaseCardFragment()
