/*
 * Carries three integer fields. empty is a shared all-zero instance, also exposed as a Java
 * static.
 */
package flight

data class FlightEventVisibilityUiModel(
    val status: Int,
    val time: Int,
    val scheduledTime: Int,
) {
    companion object {
        @JvmStatic
        val empty = FlightEventVisibilityUiModel(0, 0, 0)
    }
}
