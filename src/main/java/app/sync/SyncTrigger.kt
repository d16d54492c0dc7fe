/*
 * Lists the fourteen sources that can request a sync; SyncScheduler.schedule,
 * SyncCoordinator.observeSync and SyncTriggerSource.observeTrigger all take one.
 */
package app.sync

enum class SyncTrigger {
    ADD_BOOKING_TO_PROFILE,
    BOARDING_PASS_RETRY,
    BOOKING,
    CHATBOT,
    CHECK_IN_OUT,
    MANAGE_MY_BOOKING,
    PULL_TO_REFRESH,
    PUSH_TOKEN_UPDATE,
    PUSH_NOTIFICATION,
    MESSAGE_CENTER,
    PNR_AUTHENTICATION,
    CASH_UPGRADE,
    BACKGROUND_WORKER,
    PROFILE_UPDATE;
}
