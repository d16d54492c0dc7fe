/*
 * Renders a full-screen entry layout: a decorative image on top, then a scrollable text block with
 * a title, an optional checkmark list and a body, followed by a primary button and an optional
 * secondary button. The background color comes from EntryPageTheme.value, which reads the app
 * flavor during composition. For screen readers, the scroll column carries one combined
 * description of all its text, and each child clears its own semantics. As a result, the text is
 * announced once, as a single node. getItemsFromResId turns a newline-separated string resource
 * into the list items.
 */
package app.ui.entry

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.focused
import app.designsystem.button.PrimaryButton
import app.designsystem.button.SecondaryButton
import app.resource.DimenIds
import app.resource.ViewIds
import accessibility2.invisibleToUser
import flight.routing.state.CopyTextRes
import flight.routing.state.RoutingStateBase
import flight.routing.state.Loading
import list.item.ListType
import list.item.NotOrderedItemList
import spacing.SpacerDefault
import spacing.SpacerLarge
import spacing.SpacerSmall
import spacing.FillRemainingSpacer

@Composable
fun EntryPage(
    @DrawableRes imageRes: Int,
    @StringRes titleRes: Int,
    @StringRes bodyRes: Int,
    @StringRes primaryButtonRes: Int,
    modifier: Modifier = Modifier,
    @StringRes secondaryButtonRes: Int? = null,
    @StringRes listRes: Int? = null,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: (() -> Unit)? = null
) {
    // Reading EntryPageTheme.value throws UnsupportedFlavorException when the flavor has no mapped
    // theme, so this page cannot compose for such flavors.
    Column(modifier.fillMaxSize().background(EntryPageTheme.value.color), horizontalAlignment = Alignment.CenterHorizontally) {
        // A null contentDescription together with invisibleToUser keeps the image out of the
        // accessibility tree entirely.
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier
                .invisibleToUser()
                .height(dimensionResource(DimenIds.entryImageHeight))
                .fillMaxWidth(),
            contentScale = ContentScale.Fit,
        )
        Column(Modifier.fillMaxSize().padding(dimensionResource(DimenIds.entryContentPadding))) {
            // Title, optional list and body are read out as one description
            val textDescription = "${stringResource(titleRes)}${listRes?.let { " ${stringResource(it)}" }.orEmpty()} ${stringResource(bodyRes)}"
            // With weight(1f, fill = false), the text column takes only the height it needs, up to
            // the space the buttons leave free, and scrolls when its content is taller than that.
            Column(Modifier.fillMaxSize()
            .weight(1f, fill = false)
            .verticalScroll(rememberScrollState())
            .semantics {
                this.contentDescription = textDescription
                this.focused = true
            }
            ) {
                // Clearing each child's semantics stops the screen reader from reading the same
                // text a second time after the parent's combined description.
                CopyTextRes(
                    titleRes,
                    type = RoutingStateBase.RoutingState.SingleLeg,
                    modifier = Modifier.clearAndSetSemantics {},
                )

                SpacerDefault()

                listRes?.let { resId ->

                    NotOrderedItemList(
                        modifier = Modifier.clearAndSetSemantics {},
                        list = getItemsFromResId(resId),
                        listType = ListType.CHECKMARK
                    )
                    SpacerSmall()
                }

                CopyTextRes(bodyRes, type = Loading, modifier = Modifier.clearAndSetSemantics { })

                FillRemainingSpacer()
            }

            SpacerLarge()
            PrimaryButton(
                text = stringResource(id = primaryButtonRes),
                modifier = Modifier.testTagId(ViewIds.entryPrimaryButton),
                onClick = onPrimaryClick,
            )

            SpacerDefault()

            // The secondary button appears only when its label is given. A missing
            // onSecondaryClick falls back to a no-op.
            secondaryButtonRes?.let {
                SecondaryButton(
                    text = stringResource(id = secondaryButtonRes),
                    modifier = Modifier.testTagId(ViewIds.entrySecondaryButton),
                    onClick = onSecondaryClick ?: {},
                )
                SpacerDefault()
            }
        }
    }
}


/**
 * Splitting keeps empty pieces: an empty string yields one empty item, and a trailing separator
 * adds an empty last item.
 */
@Composable
fun getItemsFromResId(@StringRes resId: Int, separator: String = "\n"): List<String> {
    val fullText = stringResource(id = resId)
    return fullText.split(separator)
}
