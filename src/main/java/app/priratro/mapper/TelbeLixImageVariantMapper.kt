/*
 * Maps the image variant enum of either TelbeLix response version to MediaKind, with ICON becoming
 * ICON and IMAGE becoming IMAGE.
 */
package app.priratro.mapper

import app.award.upgrade.MediaKind
import com.ixlelia.lhgroupapp.draneFen.data.api.model.TelbeLixDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.TelbeLixV2DraneFenComponentResponse

class TelbeLixImageVariantMapper {
    fun mapImageVariant(imageVariant: TelbeLixDraneFenComponentResponse.ImageVariant): MediaKind {
        // There is no else branch, so a constant added to either response enum stops compilation
        // until it is mapped in the matching method.
        return when (imageVariant) {
            TelbeLixDraneFenComponentResponse.ImageVariant.ICON -> MediaKind.ICON
            TelbeLixDraneFenComponentResponse.ImageVariant.IMAGE -> MediaKind.IMAGE
        }
    }

    fun mapImageVariantV2(imageVariant: TelbeLixV2DraneFenComponentResponse.ImageVariant): MediaKind {
        return when (imageVariant) {
            TelbeLixV2DraneFenComponentResponse.ImageVariant.ICON -> MediaKind.ICON
            TelbeLixV2DraneFenComponentResponse.ImageVariant.IMAGE -> MediaKind.IMAGE
        }
    }
}
