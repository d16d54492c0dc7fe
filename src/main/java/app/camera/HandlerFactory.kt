/*
 * Returns a Handler on the calling thread's looper, null when that looper is the main one, and
 * throws IllegalArgumentException when the thread has no looper.
 */
package app.camera

import android.os.Handler
import android.os.Looper

internal object HandlerFactory : () -> Handler? {
    override fun invoke(): Handler? {
        val looper = Looper.myLooper() ?: throw IllegalArgumentException(
            "Can only create the handler from a Looper thread",
        )
        return if (looper === Looper.getMainLooper()) {
            null
        } else {
            Handler(looper)
        }
    }
}
