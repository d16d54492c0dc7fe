package validation

/**
 * Outcome of checking booking criteria before a search. A multi-stop trip is invalid as a whole
 * when any leg is, and then carries every leg with its own result.
 */
sealed class BookingValidationResult {

    data object Valid : BookingValidationResult()

    sealed class Invalid : BookingValidationResult() {

        data class Reason(val reason: ValidationReason) : Invalid()

        data class MultiStop(val validatedMultiStopRoute: List<ValidatedRouteLeg>) : Invalid()
    }
}
