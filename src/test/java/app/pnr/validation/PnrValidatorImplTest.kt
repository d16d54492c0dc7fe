/*
 * Calls PnrValidatorImpl.validate on hand-made Pnr values and compares the Success or Failure
 * result. The cases are: all three fields trimmed, a blank code reported as missing with each bad
 * name listed in field order, a code with a bad character, and a dash-separated ticket number
 * accepted as the code.
 */
package app.pnr.validation

import app.pnr.Pnr
import org.junit.Assert.assertEquals
import org.junit.Test

class PnrValidatorImplTest {

    private val validator = PnrValidatorImpl()

    @Test
    fun validCredentialsPassTrimmed() {
        val result = validator.validate(Pnr(" AB12CD ", " Anna ", " Lee "))

        assertEquals(PnrValidationResult.Success(Pnr("AB12CD", "Anna", "Lee")), result)
    }

    @Test
    fun blankCodeIsMissingAndEveryBadNameIsListed() {
        // Two spaces trim to blank, so the code is missing rather than invalid; the empty and the
        // one-letter name both fail.
        val result = validator.validate(Pnr("  ", "", "L")) as PnrValidationResult.Failure

        assertEquals(
            listOf(PnrValidationError.MissingPnr, PnrValidationError.InvalidFirstName, PnrValidationError.InvalidLastName),
            result.errorList
        )
    }

    @Test
    fun codeOfWrongShapeIsInvalid() {
        // Same length as a valid code, but the '!' makes it invalid.
        val result = validator.validate(Pnr("AB12C!", "Anna", "Lee")) as PnrValidationResult.Failure

        assertEquals(listOf(PnrValidationError.InvalidPnr), result.errorList)
    }

    @Test
    fun ticketNumberWithItsDashPasses() {
        val result = validator.validate(Pnr("220-1234567890", "Anna", "Lee"))

        assertEquals(PnrValidationResult.Success(Pnr("220-1234567890", "Anna", "Lee")), result)
    }
}
