/*
 * Asks for a separator after each passenger except the last: with size 3, indexes 0 and 1 get one
 * and index 2 does not.
 */
package app.passenger

class NotLastPassengerPolicy : SeparatorPolicy {

    override fun isSeparatorNeeded(index: Int, sizeOfPassengersList: Int) = index < sizeOfPassengersList - 1
}
