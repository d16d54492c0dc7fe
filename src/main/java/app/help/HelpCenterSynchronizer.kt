package app.help

import app.ivr.ReloadTrigger

/**
 * Reloads the help center content (menu, messages) for the given reason, e.g. after the profile
 * status changed.
 */
fun interface HelpCenterSynchronizer {
    suspend fun refresh(trigger: ReloadTrigger)
}
