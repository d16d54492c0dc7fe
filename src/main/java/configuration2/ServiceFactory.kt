/*
 * Chooses the SeparatorPolicy from the configuration's description string and resolves only the
 * Dagger Lazy provider that matches.
 */
package configuration2

import app.config2.ConfigSnapshot
import app.passenger.AlwaysSeparatorPolicy
import app.passenger.NotLastPassengerPolicy
import app.passenger.SeparatorPolicy
import app.passenger.ShowSeparatorPolicy
import dagger.Lazy
abstract class ServiceFactory {

    companion object {

        // Picks the implementation that matches the configured airline flavor.
        @JvmStatic
        fun create(
            generalConfig: ConfigSnapshot,
            lxProvider: Lazy<AlwaysSeparatorPolicy>,
            snProvider: Lazy<NotLastPassengerPolicy>,
            osProvider: Lazy<ShowSeparatorPolicy>,
        ): SeparatorPolicy {
            // Matching is exact and case-sensitive, so for example "LX" does not match "lx" and
            // falls through to ShowSeparatorPolicy.
            val flavor = generalConfig.description
            return when {
                flavor == "lx" -> {
                    // Only the chosen Lazy has get() called, so this call never creates the other
                    // two policies.
                    lxProvider.get()
                }

                flavor == "sn" -> {
                    snProvider.get()
                }

                else -> {
                    osProvider.get()
                }
            }
        }
    }
}
