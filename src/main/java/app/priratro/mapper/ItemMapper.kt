/*
 * Converts each server component of a page into a UiItem by its runtime type. Copy texts and
 * images are built directly, and buttons are handed to ButtonV2Mapper. Offer boxes are assembled
 * with ActionV2Mapper for their actions and tracking, and with TelbeLixImageVariantMapper for the
 * image variant.
 */
package app.priratro.mapper

import app.award.upgrade.CopyText
import app.award.upgrade.UiItem
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ButtonV2DraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.CopyTextDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ImageDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ItemDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.TelbeLixV2DraneFenComponentResponse

/**
 * Maps a page's component to its UI model (the itemMapper the card mappers are handed): texts,
 * images, offer boxes and buttons; a component of another kind gives null and is left out.
 */
class ItemMapper(
    private val action2Mapper: ActionV2Mapper,
    private val buttonV2Mapper: ButtonV2Mapper,
    private val imageVariantMapper: TelbeLixImageVariantMapper,
) {

    /**
     * In the offer-box branch, a missing image variant falls back to IMAGE before it is mapped.
     * Any image scale other than FIT becomes CROP. The older action and closeAction stay null
     * while the V2 ones are mapped, and actionV2 is null whenever ActionV2Mapper does not know the
     * action's kind. CopyText always gets null accessibility.
     */
    fun map(item: ItemDraneFenComponentResponse): UiItem? = when (item) {
        is CopyTextDraneFenComponentResponse -> CopyText(
            text = item.text,
            variant = item.variant.value,
            size = item.size.value,
            accessibility = null
        )

        is ImageDraneFenComponentResponse -> UiItem.ImageItem(url = item.url, contentDescription = item.contentDescription)

        is ButtonV2DraneFenComponentResponse -> buttonV2Mapper.map(item)

        is TelbeLixV2DraneFenComponentResponse -> UiItem.TelbeLix(
            title = item.title,
            description = item.description,
            textLink = item.textLink,
            imageUrl = item.imageURL,
            imageVariant = imageVariantMapper.mapImageVariantV2(item.imageVariant ?: TelbeLixV2DraneFenComponentResponse.ImageVariant.IMAGE),
            action = null,
            closeAction = null,
            onAppearTracking = item.onDisplayTracking?.let { action2Mapper.map(it) },
            closeActionV2 = item.closeActionV2?.let { action2Mapper.map(it) },
            actionV2 = action2Mapper.map(item.action_v2),
            scale = if (item.imageScale == TelbeLixV2DraneFenComponentResponse.ImageScale.FIT) UiItem.TelbeLix.ImageScale.FIT else UiItem.TelbeLix.ImageScale.CROP,
        )

        else -> null
    }
}
