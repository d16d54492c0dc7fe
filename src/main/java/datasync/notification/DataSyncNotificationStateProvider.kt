/*
 * Converts a sync status for a screen into a stream of notification states. Synced gives one
 * Success, and Pending emits nothing and never completes. Failed gives a stream that decides
 * again, on each refresh tick and each new dismissal, whether to show the error or a dismissed
 * state. Dismissal validity comes from IsDismissErrorValidInteractor, ticks from
 * NotificationRefreshEventInteractor, and the shown error from DataSyncNotificationEventMapper.
 * All of it is subscribed on the computation scheduler.
 */
package datasync.notification

import app.dispatch.DispatcherProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import sync.SyncStatus

class DataSyncNotificationStateProvider(

    private val isDismissErrorValidInteractor: IsDismissErrorValidInteractor,
    private val notificationRefreshEventInteractor: NotificationRefreshEventInteractor,
    private val syncStateToDataSyncNotificationEventMapper: DataSyncNotificationEventMapper,
    private val dismissDataSyncErrorDateTimeStore: DismissDataSyncErrorStore,
    private val schedulers: DispatcherProvider
) {

    /**
     * Each new dismissal time from the store starts a fresh validity check; the emitted DateTime
     * itself is ignored.
     */
    private fun isDismissErrorValid(screen: Screen): Flowable<Boolean> =
        dismissDataSyncErrorDateTimeStore.observeDismissedAt(screen)
            .flatMapSingle { isDismissErrorValidInteractor.isDismissErrorValid(screen) }

    private fun dismissedStateSingle(): Single<NotificationState> =
        Single.just(NotificationState.DismissedError)

    fun observeStates(state: SyncStatus, screen: Screen): Flowable<out NotificationState> {

        return when (state) {
            is SyncStatus.Synced -> successStateFlow()
            is SyncStatus.Pending -> neverStateFlow()
            is SyncStatus.Failed -> errorStateFlow(state, screen)
        }
            .subscribeOn(schedulers.computation)
    }

    /**
     * Pending emits nothing, so downstream sees no new notification state while a sync is in
     * progress.
     */
    private fun neverStateFlow(): Flowable<NotificationState> {
        return Flowable.never()
    }

    private fun successStateFlow(): Flowable<NotificationState> {
        return Flowable.just(NotificationState.Success)
    }

    // Re-checks the dismissal on every refresh tick and on every new dismissal.
    private fun errorStateFlow(state: SyncStatus.Failed, screen: Screen): Flowable<NotificationState> {
        return refreshTriggersValidity(screen)
            .mergeWith(isDismissErrorValid(screen))
            .flatMapSingle { triggerDetected ->
                if (triggerDetected) dismissedStateSingle() else mapSyncState(state, screen)
            }
    }

    private fun refreshTriggersValidity(screen: Screen): Flowable<Boolean> =
        notificationRefreshEventInteractor.observeRefreshEvents()
            .flatMapSingle { isDismissErrorValidInteractor.isDismissErrorValid(screen) }

    private fun mapSyncState(
        state: SyncStatus.Failed,
        screen: Screen
    ) = syncStateToDataSyncNotificationEventMapper.observeNotificationState(
        state, screen
    )
}
