package app.booking.cateringpreorder

import app.preselect.PreselectMode
import com.ixlelia.lhgroupapp.core.api.booking.cateringPreorder.CateringPreorderResponse
import com.ixlelia.lhgroupapp.domain.entity.cateringPreorder.CateringPreorder

/**
 * Maps a bound's catering pre-order link. The type names a PreselectMode (case ignored); a
 * missing or unknown type keeps CateringPreorder's default mode.
 */
class CateringPreorderMapper {
    fun mapCateringPreorder(response: CateringPreorderResponse): CateringPreorder {
        val mode = PreselectMode.entries.firstOrNull { it.name.equals(response.type, ignoreCase = true) }
        return if (mode != null) CateringPreorder(response.url, mode) else CateringPreorder(response.url)
    }
}
