/*
 * The outcome of a check: either the accepted Pnr or every error found.
 */
package app.pnr.validation

import app.pnr.Pnr

sealed class PnrValidationResult {
    data class Success(val authPnrData: Pnr) : PnrValidationResult()
    class Failure(val errorList: List<PnrValidationError>) : PnrValidationResult()
}
