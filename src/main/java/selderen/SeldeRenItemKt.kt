/*
 * Renders one booking card item from a SeldeRenUiModel by handing a header, the click callbacks, a
 * localized title and a body to SeldeRenBase. The header shows the bound's timeline, and the body
 * stacks the airport info, an optional centered status line and an animated banner. All displayed
 * data is read from the model, so the composable holds no state of its own, and nullable callbacks
 * are passed on or replaced where a non-null one is needed.
 */
package selderen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.airport.AirportInfo
import app.flightinfo.mapping.FlightInfoTheme
import app.resource.DimenIds
import app.resources3.ResourceIds
import banner.Animator
import banner.BannerUiModel
import banner.TopBanner
import bookingcard.BookingCardHeader
import melvolio.SeldeRenBase
import spacing.getMarginDefault
import designsystem.AppTheme

@Composable
fun SeldeRenItem(
    modifier: Modifier = Modifier,
    uiModel: SeldeRenUiModel,
    onClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
) {
    // The title is resolved here, inside the composable, because stringResource needs composition;
    // it is then passed to SeldeRenBase.
    val title = stringResource(ResourceIds.seldeRenTitle)
    // Arguments are positional, so their order (modifier, header, onClick, title,
    // onSecondaryClick, then the trailing body) must match SeldeRenBase's parameters.
    SeldeRenBase(
        modifier,
        {
            // A null onActionClick becomes an empty lambda, so the header always gets a non-null
            // PNR click handler.
            BookingCardHeader(uiModel.boundTimeline, onPnrClick = onActionClick ?: {})
        },
        onClick,
        title,
        onSecondaryClick,
    ) {
        Column(modifier = Modifier.padding(getMarginDefault())) {
            // Zero padding is passed because the enclosing Column already applies the default
            // margin.
            AirportInfo(uiModel.airportInfoUiModel, PaddingValues())
            // When isVisible is false, both the status text and its spoken label are skipped.
            if (uiModel.boundDisplayStatus.isVisible) {
                // Spoken label for the status text
                val content = stringResource(ResourceIds.boundStatusDescription, uiModel.boundDisplayStatus.message)
                Text(
                    text = uiModel.boundDisplayStatus.message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = dimensionResource(DimenIds.statusMinHeight))
                        .semantics { contentDescription = content },
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyMedium,
                    color = FlightInfoTheme.getMiddleStatusColor(uiModel.boundDisplayStatus.type),
                )
            }
            val banner: BannerUiModel = uiModel.bannerUiModel
            Animator(banner.withAnimation, banner.isVisible) {
                // The top margin separates the banner from the content above it, and only the
                // banner model's own fields drive how it is shown.
                TopBanner(Modifier.padding(top = getMarginDefault()), banner)
            }
        }
    }
}
