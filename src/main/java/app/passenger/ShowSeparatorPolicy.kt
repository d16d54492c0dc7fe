/*
 * Asks for a separator after every passenger, giving the same answer as AlwaysSeparatorPolicy.
 */
package app.passenger

class ShowSeparatorPolicy : SeparatorPolicy {

    override fun isSeparatorNeeded(index: Int, sizeOfPassengersList: Int) = true
}
