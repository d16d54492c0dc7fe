/*
 * Draws a clickable, dark, pill-shaped button with the wallet drawable centred inside it. The
 * caller's modifier is applied first. The 8dp padding comes before the size, clip, background and
 * click modifiers, so that outer margin is neither tinted nor clickable. The minimum width and the
 * fixed height apply only to the area inside the padding.
 */
package app.ui.googlewallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun GoogleWalletButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .padding(8.dp)
            .defaultMinSize(minWidth = 280.dp)
            .height(48.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(Color(0xFF1F1F1F))
            .clickable(onClick = onClick)
    ) {
        // ContentScale.Inside can shrink the drawable to fit the box minus 12dp on each side, but
        // never enlarges it. The null contentDescription gives accessibility services no label
        // from the image.
        Image(
            painter = painterResource(id = R.drawable.ic_google_wallet),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Inside
        )
    }
}
