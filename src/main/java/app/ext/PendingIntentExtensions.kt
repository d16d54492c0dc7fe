package app.ext

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * allowMutability only takes effect from Android S on; older versions use flags unchanged.
 */
fun Context.getBroadcastPendingIntent(requestCode: Int, intent: Intent, flags: Int, allowMutability: Boolean): PendingIntent =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        // getBroadcast returns null only with FLAG_NO_CREATE and no matching intent, and then this
        // throws.
        createLegacyBroadcast(this, requestCode, intent, flags)!!
    } else {
        // From S on, FLAG_MUTABLE or FLAG_IMMUTABLE must be set, so exactly one is always added.
        createMutableBroadcast(this, requestCode, intent, flags, allowMutability)
    }


private fun createLegacyBroadcast(context: Context, id: Int, intent: Intent, flags: Int): PendingIntent? =
    @Suppress("DEPRECATION")
    PendingIntent.getBroadcast(
        context,
        id,
        intent,
        flags
    )

/**
 * This is only used on Android >= S, so no need to worry about older APIs
 */
private fun createMutableBroadcast(context: Context, id: Int, intent: Intent, flags: Int, mutable: Boolean): PendingIntent =
    PendingIntent.getBroadcast(
        context,
        id,
        intent,
        flags or
            if (mutable) PendingIntent.FLAG_MUTABLE
            else PendingIntent.FLAG_IMMUTABLE
    )
