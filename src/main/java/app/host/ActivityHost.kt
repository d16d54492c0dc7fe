/*
 * Exposes an activity's context, layout direction, lifecycle owner and saved state, plus an
 * Android 12 (API S) version check.
 */
package app.host

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

interface ActivityHost {

    val activityContext: Context

    val isRtl: Boolean

    val lifecycleOwner: LifecycleOwner

    val savedState: Bundle?

    fun isAndroid12OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
