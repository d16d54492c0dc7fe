package app.support

/**
 * Error types with their label values.
 */
enum class ContactErrorType(val labelValue: String) {
    /**
     * Each constant carries a fixed, human-readable label string.
     */
    NETWORK_DATA("network error"),
    CONTACT_OPTIONS("contact option error")
}
