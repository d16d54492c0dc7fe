package onboarding.goToProfile

import app.host.ActivityHost
import databinding.GoToProfileBinding

interface GoToProfileHost : ActivityHost {
    val binding: GoToProfileBinding

    fun navigateToNext()

    fun navigateToProfile()

    fun isBackButtonVisible(): Boolean

    fun close()

    /**
     * Reached through the controller's navigateToNext, which the mock branch uses.
     */
    fun showMockScreen()
}
