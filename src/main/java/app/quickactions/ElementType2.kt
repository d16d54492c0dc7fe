/*
 * Kinds of item that a quick actions sheet can act on.
 */
package app.quickactions

enum class ElementType2 {
    PNR,
    BOUND_ID,
    FLIGHT_ID,
}
