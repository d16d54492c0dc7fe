package app.itinerary.cards

/**
 * The base [MelvaVelFragment] extends (its generated base): the card's layout, view model and bindings are
 * [BaseCardFragment]'s.
 */
abstract class BoardingBaseCardFragment : BaseCardFragment()
