/*
 * Separator policy that asks for a separator after every passenger, the last one included.
 */
package app.passenger

class AlwaysSeparatorPolicy : SeparatorPolicy {

    override fun isSeparatorNeeded(index: Int, sizeOfPassengersList: Int) = true
}
