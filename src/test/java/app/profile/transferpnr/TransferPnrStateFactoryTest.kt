package app.profile.transferpnr

import app.locale4.UiText
import app.resources3.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Test

/** After failures the dialog's headline tells whether the one booking, all of several, or only some failed. */
class TransferPnrStateFactoryTest {

    private fun headline(failed: Int, total: Int) = TransferPnrStateFactory().createResultState(failed, total).headline

    @Test
    fun resultHeadlineFollowsTheFailedShare() {
        assertEquals(UiText.StringText(ResourceIds.transfer_pnr_result_headline_single), headline(1, 1))
        assertEquals(UiText.StringText(ResourceIds.transfer_pnr_result_headline_all), headline(3, 3))
        assertEquals(UiText.StringText(ResourceIds.transfer_pnr_result_headline_partial), headline(2, 3))
    }
}
