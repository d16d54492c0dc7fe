/*
 * Declares the calls that the go-to-profile controller and UI component make on their host, plus
 * the view binding the UI draws into.
 */
package onboarding.goToProfile

import app.host.ActivityHost
import com.ixlelia.lhgroupapp.onboarding.databinding.FragmentGoToProfileBinding

interface GoToProfileHost : ActivityHost {
    val binding: FragmentGoToProfileBinding

    fun navigateToNext()

    fun navigateToProfile()

    fun isBackButtonVisible(): Boolean

    fun close()

    fun showMockScreen()
}
