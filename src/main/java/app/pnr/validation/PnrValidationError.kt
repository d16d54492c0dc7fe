/*
 * The errors a PNR check can report; a failure may carry several at once.
 */
package app.pnr.validation

sealed class PnrValidationError {
    object InvalidPnr : PnrValidationError()
    object MissingPnr : PnrValidationError()
    object InvalidFirstName : PnrValidationError()
    object InvalidLastName : PnrValidationError()
}
