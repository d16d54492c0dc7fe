package app.itinerary.cards

/**
 * The base [LandingCardFragment] extends (its generated base): the card's layout, view model and bindings are
 * [BaseCardFragment]'s.
 */
abstract class BaseLandingFragment : BaseCardFragment()
