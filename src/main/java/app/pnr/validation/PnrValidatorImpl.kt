/*
 * Trims the booking code and both names, checks each field on its own and collects every error
 * instead of stopping at the first. On success it returns a new Pnr built from the trimmed values.
 */
package app.pnr.validation

import app.pnr.Pnr

internal class PnrValidatorImpl : PnrValidator {
    override fun validate(authPnrData: Pnr): PnrValidationResult {
        val errors = mutableListOf<PnrValidationError>()
        val pnr = authPnrData.bookingCode.trim()
        val firstName = authPnrData.firstName.trim()
        val lastName = authPnrData.lastName.trim()

        // A blank code reports only MissingPnr, so MissingPnr and InvalidPnr never appear
        // together.
        if (pnr.isBlank()) {
            errors.add(PnrValidationError.MissingPnr)
        } else if (!isValidPnr(pnr)) {
            errors.add(PnrValidationError.InvalidPnr)
        }

        if (!isValidFirstName(firstName)) {
            errors.add(PnrValidationError.InvalidFirstName)
        }

        if (!isValidLastName(lastName)) {
            errors.add(PnrValidationError.InvalidLastName)
        }

        return if (errors.isEmpty()) {
            PnrValidationResult.Success(Pnr(pnr, firstName, lastName))
        } else {
            PnrValidationResult.Failure(errors)
        }
    }

    private fun isValidPnr(number: String): Boolean {
        // Accepts six ASCII letters or digits, or three digits, an optional hyphen and ten digits,
        // such as 123-4567890123.
        val alphanumericPnr = Regex("^[a-zA-Z0-9]{6}$")
        val numericPnr = Regex("^[0-9]{3}(-)?[0-9]{10}$")

        return alphanumericPnr.matches(number) ||
                numericPnr.matches(number) && number.length <= 14
    }

    private fun isValidFirstName(firstName: String): Boolean {
        return !firstName.isBlank() && firstName.length <= 1000
    }

    private fun isValidLastName(lastName: String): Boolean {
        // Last names need at least two characters after trimming, while first names may have one.
        return !lastName.isBlank() && lastName.length >= 2 && lastName.length <= 1000
    }
}
