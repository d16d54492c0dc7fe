/*
 * Maps a nullable yes/no consent to one of three states, with null giving UNKNOWN.
 */
package app.subscription

enum class ConsentState {
    CONSENT,
    DECLINE,
    UNKNOWN;

    companion object {

        fun fromBoolean(value: Boolean?): ConsentState = when (value) {
            true -> CONSENT
            false -> DECLINE
            null -> UNKNOWN
        }
    }
}
