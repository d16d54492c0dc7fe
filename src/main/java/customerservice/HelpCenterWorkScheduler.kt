package customerservice

/**
 * Schedules a refresh of the help center data for when the device is online.
 */
interface HelpCenterWorkScheduler {
    fun enqueueHelpCenterWork()
}
