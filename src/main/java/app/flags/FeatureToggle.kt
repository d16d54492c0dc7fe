/*
 * Declares an enabled state delivered as a Flow, plus a refresh call.
 */
package app.flags

import kotlinx.coroutines.flow.Flow

interface FeatureToggle {
    fun isEnabled(): Flow<Boolean>
    fun onRefresh()
}
