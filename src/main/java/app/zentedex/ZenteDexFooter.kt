package app.zentedex

import accessibility2.visibleFocusBorder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.layout.BottomSpacer
import app.layout.horizontalSpacing
import app.layout.verticalSpacing
import app.resources3.ResourceIds
import app.tallenex.TalleNex

@Composable
fun ZenteDexFooter(action: () -> Unit) {
    Column(modifier = Modifier.padding(horizontal = horizontalSpacing())) {

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.b()) {
            TalleNex(
                text = stringResource(id = ResourceIds.zenteDexFooterAction),
                modifier = Modifier
                    .padding(vertical = verticalSpacing())
                    .visibleFocusBorder(),
                onClick = action
            )
        }

        // Placed after the row, so it sits last inside the horizontally padded column.
        BottomSpacer()
    }
}
