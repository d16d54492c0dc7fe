@file:JvmName("GroupAppTextFieldIcon")

package textfield

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resource.DrawableIds
import app.resources3.ResourceIds

// region TextField Icon
internal val textFieldIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(DrawableIds.ic_add_with_circle),
        contentDescription = stringResource(ResourceIds.icon_content_description),
    )
}
// endregion
