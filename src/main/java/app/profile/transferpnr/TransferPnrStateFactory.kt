/*
 * Builds the three TransferPnrState variants used by the dialog: a summary, a PNR-count screen and
 * a result screen. Each one picks single or multiple texts from the counts it receives.
 */
package app.profile.transferpnr

import app.locale4.UiText
import app.resources3.ResourceIds
import app.resources3.ThemeIds

class TransferPnrStateFactory {

    /**
     * Any count of 1 or less, including 0, selects the single headline. Of the three variants,
     * only the summary sets showCloseButton.
     */
    fun createSummaryState(pnrAmount: Int): TransferPnrState {
        return TransferPnrState(
            headline = if (pnrAmount > 1) {
                UiText.StringText(ResourceIds.transfer_pnr_summary_headline_multiple)
            } else {
                UiText.StringText(ResourceIds.transfer_pnr_summary_headline_single)
            },
            title = UiText.StringText(ResourceIds.transfer_pnr_summary_title),
            footnote = UiText.StringText(ResourceIds.transfer_pnr_footnote),
            showCloseButton = true
        )
    }

    fun createPnrAmountState(pnrAmount: Int): TransferPnrState = TransferPnrState(
        headline = UiText.PluralText(
            resId = ThemeIds.transfer_pnr_amount_headline,
            quantity = pnrAmount
        ),
        title = if (pnrAmount > 1) {
            UiText.StringText(ResourceIds.transfer_pnr_title_multiple)
        } else {
            UiText.StringText(ResourceIds.transfer_pnr_title_single)
        },
        description = if (pnrAmount > 1) {
            UiText.StringText(ResourceIds.transfer_pnr_amount_description_multiple)
        } else {
            UiText.StringText(ResourceIds.transfer_pnr_amount_description_single)
        },
        footnote = UiText.StringText(ResourceIds.transfer_pnr_amount_footnote)
    )

    fun createResultState(failedPnrsAmount: Int, totalPnrsAmount: Int): TransferPnrState {
        return TransferPnrState(
            headline = when {
                failedPnrsAmount == 1 && totalPnrsAmount == 1 ->
                    UiText.StringText(ResourceIds.transfer_pnr_result_headline_single)
                failedPnrsAmount > 1 && totalPnrsAmount > 1 && failedPnrsAmount == totalPnrsAmount ->
                    UiText.StringText(ResourceIds.transfer_pnr_result_headline_all)
                else -> UiText.StringText(ResourceIds.transfer_pnr_result_headline_partial)
            },
            title = when {
                failedPnrsAmount == 1 && totalPnrsAmount == 1 ->
                    UiText.StringText(ResourceIds.transfer_pnr_title_single)
                failedPnrsAmount > 1 && totalPnrsAmount > 1 && failedPnrsAmount == totalPnrsAmount ->
                    UiText.StringText(ResourceIds.transfer_pnr_title_multiple)
                else -> UiText.StringText(ResourceIds.transfer_pnr_title_partial)
            },
            footnote = UiText.StringText(ResourceIds.transfer_pnr_footnote),
            showResultIcon = true
        )
    }
}
