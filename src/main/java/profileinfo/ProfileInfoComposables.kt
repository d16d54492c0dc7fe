package profileinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Holds the card content lambdas. The private preview pairs two miles values with two titles, one
 * per entry.
 */
object ProfileInfoComposables {

	// Empty content of the profile info card.
	val cardContentLambda: @Composable ColumnScope.() -> Unit = {}

	// Preview content filled with sample data.
	private val previewContentLambda: @Composable ColumnScope.() -> Unit = {
		ProfileInfo(
			isBeCUser = true,
			firstLastNameShortcut = "JD",
			fullName = "Jane Doe",
			email = "jane.doe@mail.example",
			accruedMiles = listOf(2000, 2000),
			milesTitles = listOf("Status miles", "Awards miles")
		)
	}
}
