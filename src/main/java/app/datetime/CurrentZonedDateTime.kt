/*
 * Wraps an injected ZonedDateTime provider; each getNow call asks it afresh.
 */
package app.datetime

import javax.inject.Provider
import java.time.ZonedDateTime

class CurrentZonedDateTime(
    private val now: Provider<ZonedDateTime>) {

    fun getNow(): ZonedDateTime = now.get()

}
