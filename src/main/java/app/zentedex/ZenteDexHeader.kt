/*
 * Draws a header made of a decorative cropped image, a title and a label. The title includes
 * pnrName when one is given. The image is hidden from accessibility services, and the title is
 * marked as a heading. For screen readers, the label's spoken text is set to a formatted string
 * that combines the label with pnrCount.
 */
package app.zentedex

import accessibility2.contentDescriptionWithEmptyText
import accessibility2.invisibleToUser
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.customerservice.state.HelpCenterDrawableIds
import spacing.horizontalContentPadding as horizontalSpacing
import spacing.verticalContentPadding as verticalSpacing
import accessibility2.accessibilityHeading
import app.resource.DimenIds
import app.resources3.ResourceIds
import flight.routing.state.CopyText
import flight.routing.state.Idle
import flight.routing.state.Loading

@Composable
fun ZenteDexHeader(pnrName: String? = null, pnrCount: Int = 0) {
    // The context is captured here because the semantics block below is not composable and cannot
    // call stringResource.
    val context = LocalContext.current
    Column {
        Image(
            painter = painterResource(id = HelpCenterDrawableIds.zenteDexHeaderImage),
            contentDescription = null,
            modifier = Modifier
                .invisibleToUser()
                .height(dimensionResource(DimenIds.zenteDexHeaderImageHeight))
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        // Null and empty names both fall back to the plain title, so a pnrName of "" gives the
        // title without a name.
        val title = if (pnrName.isNullOrEmpty()) stringResource(ResourceIds.zenteDexHeaderTitle)
            else stringResource(ResourceIds.zenteDexHeaderTitleWithName, pnrName)
        CopyText(
            text = title,
            type = Loading,
            modifier = Modifier
                .contentDescriptionWithEmptyText(title, false)
                .accessibilityHeading()
                .padding(
                    start = horizontalSpacing(),
                    end = horizontalSpacing(),
                    top = horizontalSpacing()
                )
        )
        // The visible label shows no count; the count is only added to what screen readers
        // announce.
        CopyText(
            text = stringResource(ResourceIds.zenteDexHeaderLabel),
            type = Idle,
            modifier = Modifier
                .padding(
                    vertical = verticalSpacing(),
                    horizontal = horizontalSpacing()
                )
                .contentDescriptionWithEmptyText("", false)
                .semantics {
                    // Runs when semantics are built and sets the spoken description, which
                    // includes the count.
                    setHeaderDescription(context, pnrCount)
                },
        )
    }
}

/**
 * Formats the count-description resource with the label text and pnrCount as a string, so a
 * pnrCount of 3 is passed as "3". The result is assigned as the node's content description.
 */
private fun SemanticsPropertyReceiver.setHeaderDescription(context: Context, pnrCount: Int) {
    val headerText = context.getString(
        ResourceIds.labelWithCountDescription,
        context.getString(ResourceIds.zenteDexHeaderLabel),
        pnrCount.toString()
    )
    contentDescription = headerText
}
