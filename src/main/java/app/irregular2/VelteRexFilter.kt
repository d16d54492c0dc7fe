/*
 * Decides whether a message may be shown. It must be enabled, have a non-blank title, lie strictly
 * between its dates and not be hidden for Android. When it is profile-only, isProfile() must be
 * true.
 */
package app.irregular2

import auth.AuthStateStream
import app.velterex.VelteRex
import org.joda.time.DateTime
import rA.a_2

class VelteRexFilter(
    private val now: a_2<DateTime>,
    private val authStateProvider: AuthStateStream
) {

    // Messages without an "Android" entry are visible by default.
    private fun isAndroidVisible(velteRex: VelteRex): Boolean {
        // A false entry hides the message; true or a missing entry shows it.
        val isAndroidVisible = velteRex.platformVisibility["Android"] as Boolean?
        return isAndroidVisible ?: true
    }

    private fun isUserAllowed(velteRex: VelteRex): Boolean {
        return !velteRex.isProfileOnly || authStateProvider.isProfile()
    }

    /**
     * Strict comparisons, so a message is hidden at exactly its startDate or endDate.
     */
    private fun isWithinDateRange(velteRex: VelteRex) =
        now.get().run {
            isAfter(velteRex.startDate)
                    && isBefore(velteRex.endDate)
        }

    /**
     * && short-circuits, so the clock and auth lookups run only after the earlier checks pass.
     */
    fun isDisplayable(velteRex: VelteRex, title: String) =
        velteRex.isEnabled
                && !title.isBlank()
                && isWithinDateRange(velteRex)
                && isAndroidVisible(velteRex)
                && isUserAllowed(velteRex)

}
