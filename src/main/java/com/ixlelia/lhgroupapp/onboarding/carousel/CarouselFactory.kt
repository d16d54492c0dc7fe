/*
 * Provides the fixed navigation action to the welcome START target, used by the carousel's back
 * handling.
 */
package com.ixlelia.lhgroupapp.onboarding.carousel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.legacy.WelcomeNavTargets

class CarouselFactory {

    companion object {
        fun createDestination(): NavDirections = ActionOnlyNavDirections(WelcomeNavTargets.START)
    }
}
