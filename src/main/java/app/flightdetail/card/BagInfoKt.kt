/*
 * Shows a label above a value in the flight card text styles. It also gives the value its own
 * spoken description: when the value equals the localized "no bag" string, screen readers hear a
 * separate description string instead of the visible text.
 */
package app.flightdetail.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import app.ui.flightcard.FlightCardTheme

import resources.R

@Composable
fun BagInfo(label: String, value: String) {

    val typography = FlightCardTheme.get()

    val semantics = getContentDescription(value = value)

    Column {
        Text(
            text = label,
            style = typography.flightCardLabelTextStyle
        )

        Text(
            modifier = Modifier
                .semantics {
                    contentDescription = semantics
                }
                .padding(top = 2.dp),
            text = value,
            style = typography.flightCardValueTextStyle
        )
    }
}

/**
 * Replaces the "no bag" text with its accessible description.
 */
@Composable
private fun getContentDescription(value: String): String{
    val noBagText = stringResource(R.string.baggage_no_bag)

    // The comparison is exact string equality against the current locale's resource. A value with
    // different case or extra spaces keeps its own text as its description.
    return if (noBagText == value) {
        stringResource(R.string.baggage_no_bag_content_description)
    }else {
        value
    }
}
