/*
 * Builds a navigation direction carrying only the action id from WelcomeNavTargets.nextAction,
 * with no arguments.
 */
package com.ixlelia.lhgroupapp.onboarding.welcome

import app.legacy.WelcomeNavTargets
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class WelcomeFactory {
    companion object {
        fun createFactory(): NavDirections = ActionOnlyNavDirections(WelcomeNavTargets.nextAction)
    }
}
