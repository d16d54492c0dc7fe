package app.ui.information

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources3.ResourceIds

/**
 * The information page for a failed load: a title, optionally an image and a description, a retry
 * button and a back button. A button is shown only when its action is given.
 */
@Composable
fun DefaultErrorHolder(
    @StringRes title: Int = ResourceIds.genericErrorTitle,
    modifier: Modifier = Modifier,
    @DrawableRes image: Int? = null,
    @StringRes description: Int? = null,
    onPrimaryActionClicked: (() -> Unit)? = null,
    onSecondaryActionClicked: (() -> Unit)? = null,
    holderType: HolderType,
) {
    InformationPage(
        titleRes = title,
        modifier = modifier,
        imageRes = image,
        subtitleRes = description,
        primaryButtonRes = ResourceIds.connectionRetryLabel,
        secondaryButtonRes = ResourceIds.backLabel,
        primaryAction = onPrimaryActionClicked,
        secondaryAction = onSecondaryActionClicked,
        holderType = holderType,
    )
}
