/*
 * Builds sync collaborators from configuration. Two choices depend on ConfigSnapshot.description
 * being exactly "sn": that value picks the cache-control trigger preparer and adds
 * CacheControlRepositoryImpl to the listener set, and any other value gets the no-op trigger and
 * leaves that listener out. The view renderer is chosen by isFullDataSyncEnabled instead. The
 * bookings source always combines the trip local source with the pending PNRs, whatever the
 * configuration.
 */
package app.refresh

import app.auth.pnr.AutoLogoutPnrIfNeededService
import app.cachecontrol.CacheControlRepositoryImpl
import app.config2.ConfigSnapshot
import app.config2.FeatureFlags2
import app.data.source.TripLocalSource
import app.onboard2.CalteVioComponent
import app.sync.BookingsSource
import app.sync.SyncStatusSource
import app.sync.SyncTriggerSource
import boardingpass.BoardingPassSynchronizationListener
import dagger.Lazy
import sync2.DataSyncViewRenderer
import sync2.DefaultDataSyncViewRenderer
import trips.sync.PendingSyncPnrs
import tripsync.TripSynchronizationListener
import ui.datasync.DataSyncStateRenderer

abstract class SyncModule {

    companion object {
        @JvmStatic
        internal fun provideSyncViewController(
            featureConfig: FeatureFlags2,
            fullDataSyncViewController: Lazy<DefaultDataSyncViewRenderer>,
            minimalDataSyncViewController: Lazy<DataSyncStateRenderer>
        ): DataSyncViewRenderer {
            // Only the chosen Lazy has get() called, so the other renderer is not created by this
            // method.
            return if (featureConfig.isFullDataSyncEnabled) {
                fullDataSyncViewController.get()
            } else {
                minimalDataSyncViewController.get()
            }
        }

        @JvmStatic
        fun provideSyncInteractor(
            tripRepository: TripLocalSource,
            getPnrsToSynchronizeInteractor: PendingSyncPnrs
        ): BookingsSource {
            // A new instance is built on every call; nothing here caches it.
            return GetAllTripsToSynchronizeInteractorImpl(tripRepository, getPnrsToSynchronizeInteractor)
        }

        @JvmStatic
        fun providePrepareForTrigger(
            generalConfig: ConfigSnapshot,
            snPrepareForTriggerInteractor: CacheControlPreparer,
            noOpPrepareForTriggerInteractor: NoOpHardTrigger
        ): SyncTriggerSource {
            // The match is exact and case-sensitive, so "SN" or " sn" both fall through to the
            // no-op trigger.
            return if (generalConfig.description == "sn") snPrepareForTriggerInteractor else noOpPrepareForTriggerInteractor
        }

        @JvmStatic
        internal fun provideSyncListeners(
            generalConfig: ConfigSnapshot,
            dataSynchronizationEventListener: DataSynchronizationListener,
            boardingPassSynchronizationListener: BoardingPassSynchronizationListener,
            resetCacheSynchronizationListener: CacheControlRepositoryImpl,
            calteVioSynchronizationListener: CalteVioComponent,
            autoLogoutPnrSynchronizationListener: AutoLogoutPnrIfNeededService,
            tripSynchronizationListener: TripSynchronizationListener,
            rescheduleNotificationsSynchronizationListener: NotificationRescheduleTrigger
        ): Set<SyncStatusSource> {
            // The two sets differ only by the cache-reset listener, giving seven members for "sn"
            // and six otherwise. Since these are sets, one object bound to two parameters would
            // appear only once.
            return if (generalConfig.description == "sn") {
                setOf(
                    dataSynchronizationEventListener,
                    boardingPassSynchronizationListener,
                    resetCacheSynchronizationListener,
                    calteVioSynchronizationListener,
                    autoLogoutPnrSynchronizationListener,
                    tripSynchronizationListener,
                    rescheduleNotificationsSynchronizationListener
                )
            } else {
                setOf(
                    dataSynchronizationEventListener,
                    boardingPassSynchronizationListener,
                    calteVioSynchronizationListener,
                    autoLogoutPnrSynchronizationListener,
                    tripSynchronizationListener,
                    rescheduleNotificationsSynchronizationListener
                )
            }
        }
    }
}
