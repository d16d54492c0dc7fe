package app.melvavel

/**
 * Button text representation for type-safe rendering.
 */
sealed class ButtonText {
    /**
     * There is no hidden variant; the default button reuses CheckIn with visibility off.
     */
    data object SeldeZa : ButtonText()

    data object CheckIn : ButtonText()

    /** Boarding pass text with the number of boarding passes */
    data class BoardingPass(val quantity: Int = 1) : ButtonText()

    data object BelveLio : ButtonText()

    data object SeeDetails : ButtonText()
}
