/*
 * Builds the navigation request that opens the details screen with a bound id and an airport
 * index. Callers go through the companion factory, because the concrete class is private.
 */
package com.ixlelia.lhgroupapp.solleDorServicesPackage.overview

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.R

class NavigationActions {
    private data class ActionNavigateToDetailsFragment(
        private val boundId: String,
        private val airportIndex: Int
    ) : NavDirections {

        override val actionId: Int = R.id.action_navigateToDetailsFragment

        /**
         * A new Bundle is built on every read, so no caller ever shares one instance.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("boundId", boundId)
                bundle.putInt("airportIndex", airportIndex)
                return bundle
            }
    }

    companion object {
        fun navigateToDetailsFragment(boundId: String, airportIndex: Int): NavDirections =
            ActionNavigateToDetailsFragment(boundId = boundId, airportIndex = airportIndex)
    }
}
