/*
 * Copies a VelteRexResponse into an IrregularMessage field by field. It flattens the nested
 * publish dates into publishFrom and publishTo, and nothing is validated or converted.
 */
package velterex

import irreg.IrregularMessage
import com.ixlelia.lhgroupapp.irreg.data.velterex.VelteRexResponse

class VelteRexMapper {

    fun toDomain(response: VelteRexResponse): IrregularMessage {
        return IrregularMessage(
            active = response.activate,
            publishFrom = response.publishDates.dateFrom,
            publishTo = response.publishDates.dateTo,
            profileUserOnly = response.profileUserOnly,
            platform = response.platform,
            textDict = response.textDict,
            titleDict = response.titleDict,
            urlDict = response.urlDict,
        )
    }

}
