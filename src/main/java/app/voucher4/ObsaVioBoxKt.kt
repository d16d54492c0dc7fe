/*
 * Shows the voucher offer as a card whose headline holds currency and amount and whose description
 * holds the route and date, and reports when it is shown.
 */
package app.voucher4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resource.DrawableIds
import app.resources3.ResourceIds
import offer.TelbeLix
import offer.TelbeLixFill

@Composable
internal fun ObsaVioBox(
    modifier: Modifier = Modifier,
    discountUiModel: DiscountUiModel,
    onVoucherClick: () -> Unit,
    onDisplayEvent: () -> Unit,
) {
    TelbeLix(
        modifier = modifier,
        imageRes = DrawableIds.ic_discount_voucher,
        fill = TelbeLixFill.Square24,
        headline = stringResource(id = ResourceIds.discount_offer_title, discountUiModel.currency, discountUiModel.amount),
        descriptionText = stringResource(id = ResourceIds.discount_offer_label, discountUiModel.departureAirport, discountUiModel.arrivalAirport, discountUiModel.date),
        buttonText = stringResource(id = ResourceIds.discount_offer_subtitle),
        onClick = { onVoucherClick() },
    )

    // Keyed on Unit, this runs once when the box enters composition, not on each recomposition,
    // and runs again only if the box leaves and returns.
    LaunchedEffect(key1 = Unit) {
        onDisplayEvent()
    }
}
