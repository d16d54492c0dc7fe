package androidutil

import android.content.Context
import android.content.Intent

/**
 * Whether an installed app can handle [intent]; without a context none can.
 */
fun Context?.canHandleIntent(intent: Intent): Boolean =
    this != null && intent.resolveActivity(packageManager) != null
