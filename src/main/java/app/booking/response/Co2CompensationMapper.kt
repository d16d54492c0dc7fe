/*
 * Turns a CO2 compensation string into its status by exact, case-sensitive name match, falling
 * back to `NOT_ELIGIBLE`.
 */
package app.booking.response

import app.booking3.Co2CompensationStatus

class Co2CompensationMapper {

    fun parseCo2Compensation(response: String): Co2CompensationStatus =
        Co2CompensationStatus
            .entries
            .firstOrNull { it.name == response } ?: Co2CompensationStatus.NOT_ELIGIBLE
}
