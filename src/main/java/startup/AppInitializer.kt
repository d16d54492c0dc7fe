package startup

import app.logout.LogoutManager
import io.reactivex.rxjava3.core.Completable
import protection.excludedendpoints.ProtectionExcludedEndpointsRefresher
import sync3.SyncScheduler
import synchronization.SyncController
import javax.inject.Inject

/**
 * The once-per-process start of the long-running parts of the app: session-end handling, the
 * data sync that follows sign-in and sign-out, the scheduling of the background data sync, the report of how the process was started
 * and the refresh of the endpoints exempted from bot protection.
 */
class AppInitializer @Inject internal constructor(
    private val logoutManager: LogoutManager,
    private val syncScheduler: SyncScheduler,
    private val applicationStartTracker: ApplicationStartTracker,
    private val syncController: SyncController,
    private val protectionExcludedEndpointsRefresher: ProtectionExcludedEndpointsRefresher,
) {

    /**
     * Completes once everything is started; call it once, from the application's onCreate.
     */
    fun initialize(): Completable = Completable.fromAction {
        logoutManager.start()
        syncScheduler.start()
        syncController.start()
        applicationStartTracker.register()
    }.andThen(Completable.defer(protectionExcludedEndpointsRefresher::refreshExcludedEndpoints))
}
