/*
 * Describes a vibration set by a pattern array and optional intensities, compared by array
 * contents.
 */
package feedback6

class CustomVibration: Vibration() {
    private lateinit var pattern: LongArray
    private var intensities: IntArray? = null

    fun getIntensities() = intensities

    fun getPattern() = pattern

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomVibration) return false
        // Only pattern and intensities are compared; two absent intensities arrays count as equal.
        return pattern.contentEquals(other.pattern) && intensities.contentEquals(other.intensities)
    }

    override fun hashCode(): Int {
        var result = pattern.contentHashCode()
        result = 31 * result + (intensities?.contentHashCode() ?: 0)
        return result
    }
}
