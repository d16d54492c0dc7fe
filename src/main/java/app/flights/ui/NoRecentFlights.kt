/*
 * Renders the empty state of the recent-flights screen as a centered, vertically scrollable
 * column: an icon, a headline, then a body chosen by loggedIn. Logged-in users get a rich-text
 * message with emphasis and a bulleted list of hints. Logged-out users get a plain message
 * followed by login and register buttons wired to the caller's callbacks. No state is held here;
 * the caller supplies the flag and handles both clicks.
 */
package app.flights.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.R as DesignR
import app.designsystem.button.PrimaryButton
import app.designsystem.button.SecondaryButton
import app.designsystem.emphasis.findEmphasis
import app.markdown.removeEmphasisMarkers
import compose.util.VerticalScrollableColumn
import list.item.ListType
import list.item.NotOrderedItemList
import app.designsystem.richtext.RichText
import spacing.SpacerLarge
import spacing.SpacerMedium
import spacing.SpacerSmall
import app.designsystem.text.AppRichText
import app.designsystem.text.AppText
import app.designsystem.text.BodyTextType
import app.designsystem.text.TextType
import designsystem.AppTheme
import app.flights.R
import app.ui.util.stringListResource
import app.ui.entry.testTagId

@Composable
internal fun NoRecentFlights(loggedIn: Boolean, onLogin: () -> Unit, onRegister: () -> Unit) {
    // The message resource is picked once and used by both branches below, so the same flag drives
    // both the wording and the layout.
    val noRecentFlightText = if (loggedIn) R.string.mcd_maoris_recent_flights_none else R.string.mcd_maoris_not_found_flights_non_login

    VerticalScrollableColumn(horizontalAlignment = Alignment.CenterHorizontally) {
        SpacerSmall()
        // With a null contentDescription, accessibility services skip the icon and leave the
        // headline to describe the state.
        Icon(
            painterResource(DesignR.drawable.ic_mcd_maoris_emph),
            contentDescription = null,
            modifier = Modifier.size(
                dimensionResource(DesignR.dimen.mcd_maoris_not_found_flights_size)
            ),
            tint = AppTheme.colors.primary
        )
        SpacerSmall()
        AppText(
            R.string.recent_flights_empty_title,
            TextType.Headline.Small,
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        SpacerMedium()
        if (loggedIn) {
            val text = stringResource(noRecentFlightText)
            // Both calls take the same raw string: findEmphasis reads the emphasis from it, while
            // the displayed text has its emphasis markers removed.
            AppRichText(
                listOf(RichText.Segment(text.removeEmphasisMarkers(), listOf(findEmphasis(text)))),
                BodyTextType
            )
            SpacerMedium()
            // Merging descendants lets accessibility services read the whole hint list as one node
            // instead of item by item.
            NotOrderedItemList(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                list = stringListResource(R.string.recent_flights_empty_hints),
                listType = ListType.BULLET
            )
        } else {
            AppText(noRecentFlightText, BodyTextType)
        }
        SpacerLarge()
        // Only logged-out users get actions; logged-in users end at the hint list.
        if (!loggedIn) {
            // The test tag lets UI tests find the login button by id.
            PrimaryButton(
                text = stringResource(R.string.recent_flights_login),
                modifier = Modifier.testTagId(DesignR.id.login_button),
                onClick = onLogin
            )
            SpacerMedium()
            SecondaryButton(
                text = stringResource(R.string.recent_flights_register),
                onClick = onRegister
            )
            SpacerLarge()
        }
    }
}
