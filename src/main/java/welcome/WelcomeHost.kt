package welcome

import com.ixlelia.lhgroupapp.onboarding.databinding.FragmentWelcomeScreenBinding
import app.host.ActivityHost
import app.legacy.LegacyUserViewModel

interface WelcomeHost : ActivityHost {

    val fragmentBinding: FragmentWelcomeScreenBinding

    /**
     * WelcomeController observes isLegacyUser from here on this host's lifecycle2.
     */
    val controller: LegacyUserViewModel

    fun navigateToNext()
}
