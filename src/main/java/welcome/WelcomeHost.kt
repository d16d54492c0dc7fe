package welcome

import com.ixlelia.lhgroupapp.onboarding.databinding.FragmentWelcomeScreenBinding
import app.host.ActivityHost
import app.legacy.LegacyUserViewModel

interface WelcomeHost : ActivityHost {

    val fragmentBinding: FragmentWelcomeScreenBinding

    /**
     * WelcomeController observes isLegacyUser from here on this host's lifecycleOwner.
     */
    val controller: LegacyUserViewModel

    fun navigateToNext()
}
