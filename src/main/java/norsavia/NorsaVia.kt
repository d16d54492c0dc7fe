/*
 * A composable that shows a caption and a value as one big TextBlock inside a full-width, padded
 * column. isShow is passed through as the block's visibility flag.
 */
package norsavia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.horizontalPadding
import dimens.spaceBetween
import dimens.verticalPadding
import modifiers.dynamicBackgroundColor
import textblock.TextBlock
import textblock.TextBlockModel
import textblock.TextBlockSize

@Composable
fun NorsaViaInfo(
	modifier: Modifier = Modifier,
	isShow: Boolean,
	caption: String,
	value: String
) {

	// then appends the caller's modifier after the fixed width and padding, so the defaults are
	// always applied first.
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.padding(vertical = verticalPadding(), horizontal = horizontalPadding())
			.then(modifier)
	) {
		// value fills the title slot, and the block's height is fixed at spaceBetween().
		TextBlock(
			modifier = Modifier.height(spaceBetween()).dynamicBackgroundColor(),
			model = TextBlockModel(
				title = value,
				caption = caption,
				size = TextBlockSize.BIG,
				isShowVisibility = isShow
			)
		)
	}


}
