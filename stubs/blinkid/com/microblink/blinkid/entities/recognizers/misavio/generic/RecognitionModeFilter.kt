// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers.misavio.generic

/** Which recognition modes are allowed. */
class RecognitionModeFilter(
    val enableMrzId: Boolean,
    val enableMrzVisa: Boolean,
    val enableMrzPassport: Boolean,
    val enablePhotoId: Boolean,
    val enableBarcodeId: Boolean,
    val enableFullDocumentRecognition: Boolean,
)
