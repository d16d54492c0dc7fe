package com.ixlelia.lhgroupapp.onboarding.welcome

import app.legacy.WelcomeNavTargets
import app.resources5.DefaultFlightStatusAction
import app.resources5.NavDirections

class WelcomeFactory {
    companion object {
        /**
         * Each call builds a fresh directions object aimed at WelcomeNavTargets.nextAction.
         */
        fun createFactory(): NavDirections = DefaultFlightStatusAction(WelcomeNavTargets.nextAction)
    }
}
