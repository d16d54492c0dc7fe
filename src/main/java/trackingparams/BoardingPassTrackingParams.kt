package trackingparams

/**
 * Boarding pass values sent with every tracking call (the stored boarding pass count).
 */
interface BoardingPassTrackingParams {
    fun getPreferenceValue(): String
}
