// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.id.data.IdSide
import java.util.EnumMap

/** Images of a captured document: face and cropped sides (encoded), and camera frames. */
class NativeIdImages private constructor() {
    private var faceImage: ByteArray? = null
    private val croppedDocuments = EnumMap<IdSide, ByteArray>(IdSide::class.java)
    private val frames = EnumMap<IdSide, NativeFrameData>(IdSide::class.java)

    val face: ByteArray? get() = faceImage

    fun setFace(value: ByteArray?) {
        faceImage = value
    }

    fun getCroppedDocument(side: IdSide): ByteArray? = croppedDocuments[side]

    fun setCroppedDocument(side: IdSide, value: ByteArray) {
        croppedDocuments[side] = value
    }

    fun getFrame(side: IdSide): NativeFrameData? = frames[side]

    fun setFrame(side: IdSide, value: NativeFrameData) {
        frames[side] = value
    }

    companion object {
        @JvmStatic
        fun create(): NativeIdImages = NativeIdImages()
    }
}
