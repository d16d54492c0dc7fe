package app.pnr

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

/**
 * The credentials of a booking the booking pages confirmed: its booking code and the traveller's names.
 */
class PnrCredentialsMapper {
    fun toCredentials(pnr: String, firstName: String, lastName: String) = PNRCredentials(pnr, firstName, lastName)
}
