package logging

import android.content.Context
import android.content.pm.ApplicationInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/**
 * Sets up Timber at start-up: debuggable builds log to logcat; other builds plant no tree, so
 * Timber calls log nothing.
 */
class LoggerInitializer @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun initialize() {
        val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        if (debuggable && Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
