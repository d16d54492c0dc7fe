/*
 * Maps each single-letter key to an availability status; fromKey returns CLOSED whenever no status
 * has a matching key.
 */
package availability

enum class AvailabilityStatus(val key: String) {
    LOW("L"),
    MEDIUM("M"),
    FULL("F"),
    OPEN("O"),
    CLOSED("C"),
    PRIORITY_ONLY("P"),
    RESERVED_ONLY("R");

    companion object {
        fun fromKey(key: String): AvailabilityStatus =
            AvailabilityStatus.entries.firstOrNull { it.key == key } ?: CLOSED
    }
}
