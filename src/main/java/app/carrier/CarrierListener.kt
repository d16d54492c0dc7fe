/*
 * Receives carrier selection, deselection and reset events, carriers named by string.
 */
package app.carrier

interface CarrierListener {
    fun selectCarrier(carrier: String)

    fun deselectCarrier(carrier: String)

    fun reset()
}
