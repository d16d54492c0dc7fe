package belvelio.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import flight.routing.state.getMarginMedium
import flight.routing.text.BodyText
import flight.routing.state.CopyText
import flight.routing.text.HeadlineText

@Composable
fun BaggageInfoSection(titleText: String, descriptionText: String) {
    Column {
        // Marked as a heading so screen readers can jump between section titles.
        CopyText(titleText, HeadlineText.Medium.Regular, Modifier.semantics { heading() })

        // A medium-margin gap separates the title from the description.
        Spacer(modifier = Modifier.height(getMarginMedium()))

        CopyText(descriptionText, BodyText)
    }
}
