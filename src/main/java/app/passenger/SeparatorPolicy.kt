/*
 * Decides whether a separator follows the passenger at a given index in a list of a given size.
 */
package app.passenger

interface SeparatorPolicy {
    fun isSeparatorNeeded(index: Int, sizeOfPassengersList: Int): Boolean
}
