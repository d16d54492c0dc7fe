package pnr.login

import android.text.InputFilter

/**
 * Input filters of the booking code and passenger name fields: a booking code is typed in capitals, at most as
 * long as a ticket number with its dash (`app.pnr.validation.PnrValidatorImpl`); names are capped in length.
 */
class PnrLoginInputFilters {

    fun pnrFilter(): Array<InputFilter> = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(PNR_MAX_LENGTH))

    fun firstNameFilter(): Array<InputFilter> = arrayOf(InputFilter.LengthFilter(NAME_MAX_LENGTH))

    fun lastNameFilter(): Array<InputFilter> = arrayOf(InputFilter.LengthFilter(NAME_MAX_LENGTH))

    private companion object {
        const val PNR_MAX_LENGTH = 14
        const val NAME_MAX_LENGTH = 64
    }
}
