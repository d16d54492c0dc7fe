/*
 * Wraps a native ID-images object and exposes its face, cropped document sides and full frames as
 * Android bitmaps. Each bitmap is decoded lazily on first access and then cached for the life of
 * the instance. Face and cropped images arrive as encoded byte arrays and go through
 * BitmapFactory, while frames arrive as raw buffers rebuilt into an ImageBuffer. Equality and
 * hashing read every compared bitmap, so calling either forces all of them to be decoded.
 */
package app.barcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.belritra.datacapture.core.common.graphic.ImageBuffer
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.id.data.IdSide
import com.belritra.datacapture.id.internal.module.data.NativeIdImages

class IdImages private constructor(
    private val nativeImpl: NativeIdImages
) {

    companion object IdImagesFactory {
        fun create(nativeImpl: NativeIdImages): IdImages = IdImages(nativeImpl)
    }

    /**
     * A null native face stays null and nothing is decoded; otherwise the bytes are decoded once
     * and the result is reused on later reads.
     */
    val faceBitmap: Bitmap? by lazy { nativeImpl.face?.let { it.decodeBitmap() } }
    private val croppedFrontBitmap: Bitmap? by lazy {
        nativeImpl.getCroppedDocument(IdSide.FRONT)?.let { it.decodeBitmap() }
    }
    private val croppedBackBitmap: Bitmap? by lazy {
        nativeImpl.getCroppedDocument(IdSide.BACK)?.let { it.decodeBitmap() }
    }
    private val frontFrameBitmap: Bitmap? by lazy {
        nativeImpl.getFrame(IdSide.FRONT)?.let { it.toBitmap() }
    }
    private val backFrameBitmap: Bitmap? by lazy {
        nativeImpl.getFrame(IdSide.BACK)?.let { it.toBitmap() }
    }

    // Same image as the front frame.
    private val frameBitmap: Bitmap? by lazy { frontFrameBitmap }

    /**
     * Copies the frame's width, height and planes into a new ImageBuffer and lets that buffer do
     * the conversion to a bitmap.
     */
    private fun NativeFrameData.toBitmap(): Bitmap = ImageBuffer(
        this.imageBuffer.width,
        this.imageBuffer.height,
        this.imageBuffer.planes
    ).toBitmap()

    private fun ByteArray.decodeBitmap(): Bitmap =
        BitmapFactory.decodeByteArray(this, 0, this.size)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IdImages

        if (faceBitmap != other.faceBitmap) return false
        if (croppedFrontBitmap != other.croppedFrontBitmap) return false
        if (croppedBackBitmap != other.croppedBackBitmap) return false
        if (frontFrameBitmap != other.frontFrameBitmap) return false
        if (backFrameBitmap != other.backFrameBitmap) return false

        return true
    }

    override fun hashCode(): Int {
        // Any?.hashCode returns 0 for a null bitmap, so a missing image adds nothing before the
        // next multiply by 31.
        var result = faceBitmap.hashCode()
        result = 31 * result + croppedFrontBitmap.hashCode()
        result = 31 * result + croppedBackBitmap.hashCode()
        result = 31 * result + frontFrameBitmap.hashCode()
        result = 31 * result + backFrameBitmap.hashCode()
        return result
    }
}
