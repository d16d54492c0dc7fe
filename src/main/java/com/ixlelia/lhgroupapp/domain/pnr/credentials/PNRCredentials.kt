/*
 * Holds a booking number and passenger names as serializable credentials that convert to a Pnr,
 * with toString masking all three values outside debug builds.
 */
package com.ixlelia.lhgroupapp.domain.pnr.credentials

import androidx.annotation.Keep
import app.pnr.Pnr
import app.booking.AppConfig
import app.pnr.RecentPnrData
import java.io.Serializable

@Keep
data class PNRCredentials(
    val number: String = "",
    val firstName: String = "",
    val lastName: String = "",
) : Serializable {

    /**
     * Copies only the names, so the number stays empty.
     */
    constructor(recentPnrData: RecentPnrData) : this(
        number = "",
        firstName = recentPnrData.firstName,
        lastName = recentPnrData.lastName,
    )

    /**
     * True only when all three fields are empty, as with the no-argument defaults.
     */
    fun isEmpty() = number.isEmpty() && firstName.isEmpty() && lastName.isEmpty()

    fun toAuthPnrData() = Pnr(number, firstName, lastName)

    companion object {
        const val FIRST_NAME_DEFAULT = "Default"
    }

    override fun toString(): String = if (AppConfig.isDebug()) {
        "PNRCredentials(number=$number, firstName=$firstName, lastName=$lastName)"
    } else {
        "PNRCredentials(number=█████, firstName=█████, lastName=█████)"
    }
}
