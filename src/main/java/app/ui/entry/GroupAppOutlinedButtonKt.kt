/*
 * Draws an outlined button as two nested rounded surfaces: the outer one is filled with
 * containerColor and the inner one, inset by borderWidth, is filled with contentColor and takes
 * the clicks. The caller's content is placed in a centered Column with horizontal padding read
 * from a dimension resource.
 */
package app.ui.entry

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.resource.DimenIds

@Composable
fun GroupAppOutlinedButton(
    modifier: Modifier = Modifier,
    cornerRadius: Dp,
    innerCornerRadius: Dp,
    containerColor: Color,
    contentColor: Color,
    borderWidth: Dp,
    onClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // Only the outer surface uses cornerRadius; for the border ring to keep an even width the
    // inner radius is usually cornerRadius minus borderWidth, e.g. 12.dp and 2.dp give 10.dp.
    val shape = RoundedCornerShape(cornerRadius)
    // The caller's modifier sizes and places the outer surface only, so the inner one fills its
    // width inside the border.
    Surface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        content = {
            // The outer surface shows through the padding as the border
            Surface(
                modifier = Modifier
                    .padding(borderWidth)
                    .fillMaxWidth()
                    .clickable { onClick() },
                shape = RoundedCornerShape(innerCornerRadius),
                color = contentColor,
                content = {
                    Column(
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = dimensionResource(DimenIds.contentHorizontalPadding)),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Because padding comes before clickable on the inner surface, taps on the
                        // border ring do not reach onClick.
                        content()
                    }
                },
            )
        },
    )
}
