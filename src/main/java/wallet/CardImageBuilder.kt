package wallet

import android.content.Context
import coil.request.ImageRequest

/**
 * Makes the image request that shows the stored service card picture (its bytes, as the server sent them).
 */
class CardImageBuilder(private val context: Context) {

    fun buildImageRequest(image: ByteArray): ImageRequest =
        ImageRequest.Builder(context)
            .data(image)
            .build()
}
