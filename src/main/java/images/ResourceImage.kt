package images

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** A decorative image of a drawable resource, cropped to the [modifier]'s size. */
@Composable
fun ResourceImage(modifier: Modifier, @DrawableRes imageRes: Int) {
    Image(painter = painterResource(imageRes), contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}
