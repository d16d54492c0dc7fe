/*
 * Checks a Pnr and returns either success or the collected errors.
 */
package app.pnr.validation

import app.pnr.Pnr

internal interface PnrValidator {
    fun validate(authPnrData: Pnr): PnrValidationResult
}
