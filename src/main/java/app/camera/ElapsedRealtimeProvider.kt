/*
 * Supplies milliseconds since boot, counting deep sleep, as a callable time source.
 */
package app.camera

import android.os.SystemClock

object ElapsedRealtimeProvider : () -> Long {
	override fun invoke() = SystemClock.elapsedRealtime()
}
