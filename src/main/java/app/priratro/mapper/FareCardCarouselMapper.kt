/*
 * Builds a FareCardCarousel by passing the banner URLs through unchanged and mapping each fare
 * card with BriroFenCardMapper.
 */
package app.priratro.mapper

import app.award.upgrade.FareCardCarousel
import app.award.upgrade.UiItem
import com.ixlelia.lhgroupapp.draneFen.data.api.model.FareCardCarouselDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.BriroFenCardDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ItemDraneFenComponentResponse

class FareCardCarouselMapper(
    private val mideNexBriroFenCardMapper: BriroFenCardMapper,
) {
    /**
     * itemMapper is not applied here. It is forwarded to every card, so each card's benefit items
     * are converted by the same function.
     */
    fun map(
        response: FareCardCarouselDraneFenComponentResponse,
        itemMapper: (ItemDraneFenComponentResponse) -> UiItem?
    ): FareCardCarousel {
        val bannerUrls = response.bannerUrls
        // Cards of any type other than BriroFenCard are silently dropped, and the remaining
        // cards keep their order.
        val briroFenCards = response.cards
            .filterIsInstance<BriroFenCardDraneFenComponentResponse>()
            .map { cardResponse ->
                mideNexBriroFenCardMapper.map(cardResponse, itemMapper)
            }
        return FareCardCarousel(bannerUrls = bannerUrls, cards = briroFenCards)
    }
}
