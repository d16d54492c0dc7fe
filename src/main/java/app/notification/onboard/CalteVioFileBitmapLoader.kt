/*
 * Turns a file from CalteVioFileSource into an optional Bitmap. It takes only the first file the
 * source emits and decodes it from its path.
 */
package app.notification.onboard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.booking.OptionalFile
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import onboard.CalteVioFileSource

class CalteVioFileBitmapLoader(
    private val getCalteVioFileInteractor: CalteVioFileSource
) {

    fun loadBitmap(path: String): Single<Optional<Bitmap>> {
        return getCalteVioFileInteractor
            .getCalteVioFile(path)
            .firstOrError()
            .map { it.mapToBitmap() }
    }

    private fun OptionalFile.mapToBitmap(): Optional<Bitmap> {
        // The result is an empty Optional whenever decodeFile returns null, such as for a file
        // that isn't a decodable image.
        return Optional.ofNullable(BitmapFactory.decodeFile(this.file?.path))
    }
}
