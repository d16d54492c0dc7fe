/*
 * Draws a full-screen loading view with the text above a default Lottie animation, both kept in
 * the vertical middle. The outer box merges its children's semantics, sets the text as its content
 * description and carries a test tag. The text defaults to a string resource.
 */
package ui.lottie

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.resource.DimenIds
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.ui.entry.DefaultLottieAnimation
import app.ui.entry.testTagId
import flight.routing.state.CopyText
import flight.routing.state.Error

@Composable
fun FullScreenLoadingAnimation(modifier: Modifier = Modifier, text: String = stringResource(ResourceIds.loadingText)) {
    Box(
        modifier =
        modifier
            .fillMaxSize()
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { contentDescription = text }
            .testTagId(ViewIds.loadingAnimation),
    ) {
        // The column fills the box, so the two weighted spacers can share the free height, and it
        // gets horizontal padding from a dimension resource.
        Column(
            Modifier
                .padding(
                    horizontal = dimensionResource(DimenIds.horizontalPadding),
                ).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the one at the end get equal weight, so they split the leftover
            // height evenly and keep the text and animation centred.
            Spacer(Modifier.weight(1f))
            // The text is already announced through the merged semantics of the container
            CopyText(
                text,
                Error,
                Modifier.clearAndSetSemantics { },
                textAlign = TextAlign.Center,
            )
            // The top padding puts space between the animation and the text above it.
            DefaultLottieAnimation(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(DimenIds.animationTopPadding)),
            )
            Spacer(Modifier.weight(1f))
        }
    }
}
