/*
 * Holds four per-bound flags produced by PassengerStatusMapper.
 */
package passenger.status

data class PassengerStatus(val isHon: Boolean, val isSen: Boolean, val isFirstClass: Boolean, val isBusinessClass: Boolean)
