/*
 * Offers the star rating dialog at startup for the before-departure trigger, but only when the
 * device is connected and the interactor allows that trigger; true reports that the dialog was
 * shown.
 */
package app.startup2

import androidx.fragment.app.FragmentManager
import network.ConnectivityManager2
import rating.RatingDialogFragment
import app.rating.domain.IsRatingDialogAllowedInteractor
import app.rating.domain.RatingDialogTrigger
import app.startup.StartupItem

class StarRatingStartupDelegate(
    private val supportFragmentManager: FragmentManager,
    private val isRatingDialogAllowedInteractor: IsRatingDialogAllowedInteractor,
    private val connectivityManager: ConnectivityManager2,
) : StartupItem() {

    override suspend fun handle(): Boolean {
        super.handle()

        val isConnected = connectivityManager.isConnected()

        // Connectivity is checked first, so the allowance interactor is never consulted while
        // offline.
        if (!isConnected) return false

        val isRatingDialogAllowed = isRatingDialogAllowedInteractor(RatingDialogTrigger.BEFORE_DEPARTURE)

        return if (isRatingDialogAllowed) {
            RatingDialogFragment
                .newInstance(RatingDialogTrigger.BEFORE_DEPARTURE)
                .show(supportFragmentManager, RatingDialogFragment::class.java.name)
                .let { true }
        } else {
            false
        }
    }
}
