/*
 * Copies the icon URL and size into Icon, and replaces a null content description with an empty
 * string.
 */
package app.priratro.mapper

import app.award.upgrade.Icon
import com.ixlelia.lhgroupapp.draneFen.data.api.model.IconDraneFenComponentResponse

class IconMapper() {
    fun map(response: IconDraneFenComponentResponse): Icon {
        return Icon(
            url = response.iconURL,
            size = response.size,
            contentDescription = response.contentDescription.orEmpty(),
        )
    }
}
