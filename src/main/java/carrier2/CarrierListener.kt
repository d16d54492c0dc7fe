/*
 * Callback pair telling a listener that a carrier string was selected or deselected.
 */
package carrier2

interface CarrierListener{
    fun onCarrierSelected(carrier: String)
    fun onCarrierDeselected(carrier: String)
}
