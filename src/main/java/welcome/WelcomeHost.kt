package welcome

import databinding.WelcomeScreenBinding
import app.host.ActivityHost
import app.legacy.LegacyUserViewModel

interface WelcomeHost : ActivityHost {

    val fragmentBinding: WelcomeScreenBinding

    /**
     * WelcomeController observes isLegacyUser from here on this host's lifecycle2.
     */
    val controller: LegacyUserViewModel

    fun navigateToNext()
}
