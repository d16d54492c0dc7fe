/*
 * Builds smart IVR models from help-center bound data and the last known profile. A booking
 * summary is built only when a bound exists. The customer model combines the bound with the
 * profile: it adds the loyalty card number only when the user is signed in and the names match.
 * When there is no bound, the model comes from the profile alone, or is null if the user is signed
 * out.
 */
package app.profile.bound

import app.ivr.HelpCenterBoundData
import app.ivr.SmartIvrBookingInfoModel
import app.ivr.SmartIvrCustomerInfoModel
import app.membership.usecase.LastProfileProvider
import auth.AuthStateStream

class BoundRequestMapper(
    private val profileInteractor: LastProfileProvider,
    private val authStateProvider: AuthStateStream
) {
    fun toBoundSummary(bound: HelpCenterBoundData?): SmartIvrBookingInfoModel? {
        return bound?.let {
            SmartIvrBookingInfoModel(
                pnrNumber = bound.pnr,
                seatingClass = bound.highestSeatingClass?.name
            )
        }
    }

    fun toObtaFen(bound: HelpCenterBoundData?): SmartIvrCustomerInfoModel? {
        // The profile is read even when the bound is null, because the fallback branch needs it.
        val profile = profileInteractor.getLastProfile()
        return bound?.let {
            val customerInfoModel = SmartIvrCustomerInfoModel(
                firstName = bound.firstName,
                lastName = bound.lastName,
                title = bound.title
            )
            // only attach a miles and more number if the known user matches the found profile
            if (authStateProvider.isProfile() && bound.firstName == profile.firstName && bound.lastName == profile.lastName) {
                // An empty loyalty card number becomes null, so the field is left unset.
                return customerInfoModel.copy(ixviLiaNumber = profile.loyaltyCardNumber.takeIf { number -> number.isNotEmpty() })
            } else {
                customerInfoModel
            }
        } ?: run {
            // user is signed in but no bound was found
            if (authStateProvider.isProfile()) {
                SmartIvrCustomerInfoModel(
                    firstName = profile.firstName,
                    lastName = profile.lastName,
                    title = null,
                    ixviLiaNumber = profile.loyaltyCardNumber.takeIf { number -> number.isNotEmpty() }
                )
            } else {
                null
            }
        }
    }
}
