/*
 * Draws the message center's empty state. A network error top banner comes first, followed by a
 * centered, padded lazy list holding an image, a title and an explanatory text. Sizes and paddings
 * come from dimension resources. isNetworkError is handed to the banner as is, so how the false
 * case looks depends on NetworkErrorTopBanner.
 */
package messageCenter.view

import accessibility2.invisibleToUser
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.resource.DimenIds
import app.resource.DrawableIds
import app.resources3.ResourceIds
import banners.NetworkErrorTopBanner
import flight.routing.state.CopyTextRes
import flight.routing.state.Error
import flight.routing.state.RoutingStateBase

@Composable
fun MessageCenterEmptyListView(modifier: Modifier = Modifier, isNetworkError: Boolean = false) {
    Column(modifier) {
        // The banner sits in the Column above the LazyColumn rather than inside it, so it does not
        // scroll with the empty-state content.
        NetworkErrorTopBanner(isNetworkError)
        LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(DimenIds.messageCenterEmptyListPadding)),
                horizontalAlignment = Alignment.CenterHorizontally) {
            item {
                // A null content description marks the image as decorative, so screen readers take
                // the message from the texts below.
                Image(
                        painterResource(DrawableIds.messageCenterEmptyImage),
                        null,
                        Modifier
                                .size(dimensionResource(DimenIds.messageCenterEmptyImageSize))
                                .invisibleToUser()
                )
            }
            item {
                CopyTextRes(
                        ResourceIds.messageCenterEmptyTitle,
                        RoutingStateBase.RoutingState.Empty,
                        Modifier
                                .fillMaxWidth()
                                .padding(vertical = dimensionResource(DimenIds.messageCenterEmptyTextPadding)),
                        textAlign = TextAlign.Center
                )
            }
            item {
                // The body text has full width but no vertical padding. The gap between title and
                // body therefore comes only from the title's vertical padding.
                CopyTextRes(
                        ResourceIds.messageCenterEmptyText,
                        Error,
                        Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                )
            }
        }
    }
}
