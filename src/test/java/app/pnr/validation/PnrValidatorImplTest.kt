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
        val result = validator.validate(Pnr("  ", "", "L")) as PnrValidationResult.Failure

        assertEquals(
            listOf(PnrValidationError.MissingPnr, PnrValidationError.InvalidFirstName, PnrValidationError.InvalidLastName),
            result.errorList
        )
    }

    @Test
    fun codeOfWrongShapeIsInvalid() {
        val result = validator.validate(Pnr("AB12C!", "Anna", "Lee")) as PnrValidationResult.Failure

        assertEquals(listOf(PnrValidationError.InvalidPnr), result.errorList)
    }
}
