/*
 * Subclasses BaggageLinksInterface without overriding anything, so every link keeps whatever the
 * base class defines.
 */
package app.baggage2

class EmptyBaggageLinks : BaggageLinksInterface()
