/*
 * Lists the four cabin classes, from economy up to first.
 */
package cabin.model

enum class CabinClass {
    ECONOMY,
    PREMIUM_ECONOMY,
    BUSINESS,
    FIRST
}
