/*
 * Abstract base whose two private text fields start from Hashes.emptyString().
 */
package app.benefits

import app.booking.Hashes

abstract class BenefitsPageBase {
    private val primaryText = Hashes.emptyString()
    private val secondaryText = Hashes.emptyString()
}
