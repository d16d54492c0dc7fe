/*
 * Chooses which manage-booking UI controller to use from the configured general code. The codes
 * lh, lx, sn, os and az, matched exactly and case-sensitively, get the RefX controller, and any
 * other code, such as "xx", gets the default one. Both controllers arrive as dagger Lazy, so only
 * the chosen one is instantiated.
 */
package app.managebooking

import app.bookingcontrollers.DefaultManageBookingUiController
import app.bookingcontrollers.ManageBookingUiController
import app.bookingcontrollers.RefXManageBookingUiController
import app.config2.ConfigBundle
import dagger.Lazy

abstract class ManageBookingUiControllerFactory {
    companion object {
        @JvmStatic
        fun create(
            appConfig: ConfigBundle,
            defaultManageBookingUiControllerProvider: Lazy<DefaultManageBookingUiController>,
            refXManageBookingUiControllerProvider: Lazy<RefXManageBookingUiController>,
        ): ManageBookingUiController {
            return when (appConfig.generalConfig.code) {
                "lh", "lx", "sn", "os", "az" -> refXManageBookingUiControllerProvider.get()
                else -> defaultManageBookingUiControllerProvider.get()
            }
        }
    }
}
