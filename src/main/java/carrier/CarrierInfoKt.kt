/*
 * Draws a column of carrier rows from a list of CarrierInfoUiModel values, each row showing an
 * airline logo followed by its label. Each row gets its logo from airlineLogo and its text colors
 * and style from CarrierInfoTheme.themeFor, so an unknown carrier code or app flavor throws during
 * composition.
 */
package carrier

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dimens.spacingMedium
import spacing.SpacerXXSmall

/**
 * Renders a vertical list of carrier logo and name pairs.
 */
@Composable
fun CarrierInfo(
    modifier: Modifier = Modifier,
    carriersInfo: List<CarrierInfoUiModel>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows keep list order, and an empty list draws an empty column. The caller's modifier
        // applies only to the column, and each row gets a fresh Modifier.
        carriersInfo.forEach { carrierInfo ->
            CarrierInfoItem(
                modifier = Modifier,
                carrierCode = carrierInfo.carrierCode,
                carrierLabel = carrierInfo.carrierLabel,
                isDisabled = carrierInfo.isDisabled,
            )
        }
    }
}

@Composable
fun CarrierInfoItem(
    modifier: Modifier = Modifier,
    carrierCode: String,
    carrierLabel: String,
    isDisabled: Boolean,
) {
    val theme = CarrierInfoTheme.themeFor()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Because tint is Unspecified, the logo keeps its own colors. Disabled rows fade it to
        // 0.38 alpha, the same factor the theme uses for disabled label colors.
        Icon(
            painter = painterResource(id = airlineLogo(carrierCode)),
            contentDescription = null,
            modifier = Modifier
                .size(spacingMedium())
                .alpha(if (isDisabled) 0.38f else 1f),
            tint = Color.Unspecified,
        )
        SpacerXXSmall()
        // Disabled rows switch to the theme's dimmed label color.
        Text(
            text = carrierLabel,
            color = if (isDisabled) theme.carrierLabelTextColorDisabled else theme.carrierLabelTextColor,
            style = theme.carrierLabelTextStyle,
        )
    }
}
