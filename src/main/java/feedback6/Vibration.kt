/*
 * Holds a vibration's duration, which starts at a fixed default, and a repeat value, which starts
 * at -1; it is also the base CustomVibration extends. equals requires the exact same class, so a
 * plain Vibration never equals a CustomVibration.
 */
package feedback6

import time.TimeInterval

open class Vibration {
    private var duration: TimeInterval = TimeInterval.of(DURATION)
    private var repeat: Int = -1

    companion object {

        private const val DURATION = 300L

        fun createDefault() = Vibration()
    }

    fun getRepeat() = repeat

    fun getDuration() = duration

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Vibration

        if (duration != other.duration) return false
        if (repeat != other.repeat) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = duration.hashCode()
        // Mixes repeat into the duration hash with the usual multiply-by-31 step, covering the
        // same fields equals compares.
        result = 31 * result + repeat
        return result
    }
}
