/*
 * Renders a string resource as Material 3 text in a copy style, and takes that style from the
 * current theme during composition.
 */
package copytext

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Shows a string resource in the given copy style.
 */
@Composable
fun CopyTextRes(
    @StringRes textRes: Int,
    textStyle: CopyStyle,
    modifier: Modifier = Modifier,
) {
    // The modifier goes to this Text alone, so the caller decides its layout.
    Text(
        text = stringResource(textRes),
        style = textStyle.textStyle,
        modifier = modifier,
    )
}
