/*
 * Converts a fare card response into a BriroFenCard. Price, button and badge go through injected
 * mappers, and benefit items go through a function the caller supplies.
 */
package app.priratro.mapper

import app.award.upgrade.BriroFenCard
import app.award.upgrade.UiItem
import com.ixlelia.lhgroupapp.draneFen.data.api.model.BriroFenCardDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ItemDraneFenComponentResponse

class BriroFenCardMapper(
    private val priceDisplayMapper: PriceDisplayMapper,
    private val buttonV2Mapper: ButtonV2Mapper,
    private val badgeV2Mapper: BadgeV2Mapper,
) {

    /**
     * itemMapper comes with each call rather than being injected. Each benefit for which it
     * returns null is dropped, so benefits can be shorter than the response's list.
     */
    fun map(
        response: BriroFenCardDraneFenComponentResponse,
        itemMapper: (ItemDraneFenComponentResponse) -> UiItem?
    ): BriroFenCard {
        return BriroFenCard(
            title = response.title,
            variant = response.variant.value,
            benefits = response.benefits.mapNotNull { itemMapper(it) },
            price = priceDisplayMapper.mapPriceDisplay(response.price),
            selectButtonV2 = buttonV2Mapper.map(response.selectButtonV2),
            subtitle = response.subtitle.orEmpty(),
            alternatePrice = response.alternatePrice?.let { priceDisplayMapper.mapPriceDisplay(it) },
            seatsBadgeV2 = response.seatsBadgeV2?.let { badgeV2Mapper.map(it) },
        )
    }
}
