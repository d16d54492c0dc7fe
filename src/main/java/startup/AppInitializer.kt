package startup

import app.logout.LogoutManager
import io.reactivex.rxjava3.core.Completable
import sync3.SyncScheduler
import javax.inject.Inject

/**
 * The once-per-process start of the long-running parts of the app: session-end handling, the
 * scheduling of the background data sync and the report of how the process was started.
 */
class AppInitializer @Inject constructor(
    private val logoutManager: LogoutManager,
    private val syncScheduler: SyncScheduler,
    private val applicationStartTracker: ApplicationStartTracker,
) {

    /**
     * Completes once everything is started; call it once, from the application's onCreate.
     */
    fun initialize(): Completable = Completable.fromAction {
        logoutManager.start()
        syncScheduler.start()
        applicationStartTracker.register()
    }
}
