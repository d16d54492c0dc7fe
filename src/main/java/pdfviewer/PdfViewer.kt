/*
 * Shows the page bitmaps as one vertically scrolling column. Accessibility services see it as a
 * one-column collection, and each page is an indexed, focusable item.
 */
package pdfviewer

import accessibility2.visibleFocusBorder
import accessibility2.withCollectionInfo
import accessibility2.withCollectionItemInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

@Composable
private fun PdfPageItem(
    modifier: Modifier = Modifier,
    uiModel: CalteVioItem,
) {
    // No content description is set, so focus and position come only from the collection item
    // info.
    Image(
        bitmap = uiModel.bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = modifier.visibleFocusBorder().focusable(),
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
fun PdfViewer(
    modifier: Modifier = Modifier,
    uiModel: List<CalteVioItem>,
) {
    // The Column gets a fresh Modifier, while the caller's modifier is applied to every page item.
    Column(
        modifier = Modifier
            .withCollectionInfo(uiModel.size, 1)
            .verticalScroll(rememberScrollState()),
    ) {
        uiModel.forEachIndexed { index, item ->
            PdfPageItem(
                modifier.withCollectionItemInfo(index),
                item,
            )
        }
    }
}
