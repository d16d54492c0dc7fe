/*
 * Builds one skeleton card per pnr that has no booking, in input order, with each banner picked
 * against the error list.
 */
package app.flights.skeleton

class PnrSkeletonCardMapper(private val cardBannerUiModelMapper: CardBannerUiModelMapper) {

    fun createSkeletonCards(pnrsWithoutBookings: List<String>, pnrsWithErrors: List<String>): List<PnrSkeletonCardUiModel> {
        return pnrsWithoutBookings.map { pnr ->
            PnrSkeletonCardUiModel(pnr, cardBannerUiModelMapper.bannerFor(pnr, pnrsWithErrors))
        }
    }
}
