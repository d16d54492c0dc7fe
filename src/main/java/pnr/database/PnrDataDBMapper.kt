package pnr.database

import app.pnr.Pnr
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

/**
 * Converts between stored PNR rows and the credentials the app works with. The hash of a Pnr is
 * not stored.
 */
class PnrDataDBMapper {

    fun toEntity(pnr: Pnr): PnrDataEntity =
        PnrDataEntity(
            bookingCode = pnr.bookingCode,
            firstName = pnr.firstName,
            lastName = pnr.lastName,
        )

    /**
     * Keeps the order of the rows.
     */
    fun toCredentials(pnrDataEntities: List<PnrDataEntity>): List<PNRCredentials> =
        pnrDataEntities.map {
            PNRCredentials(
                number = it.bookingCode,
                firstName = it.firstName,
                lastName = it.lastName,
            )
        }
}
