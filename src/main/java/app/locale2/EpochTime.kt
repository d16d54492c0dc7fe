/*
 * Holds one shared Joda DateTime at millisecond zero, in the default zone.
 */
package app.locale2

import org.joda.time.DateTime

class EpochTime {
    companion object {
        private val EPOCH = DateTime(0L)
        val epoch: DateTime get() = EPOCH
    }
}
