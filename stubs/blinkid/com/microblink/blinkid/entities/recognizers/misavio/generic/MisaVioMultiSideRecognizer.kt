// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers.misavio.generic

import classifier.ClassifierCallback
import classifier.ClassifierCallbackSetter
import com.microblink.blinkid.entities.recognizers.Recognizer
import com.microblink.blinkid.entities.recognizers.blinkid.generic.DriverLicenseDetailedInfo
import com.microblink.blinkid.entities.recognizers.blinkid.generic.StringResult
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Country
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Region
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Type
import com.microblink.blinkid.entities.recognizers.blinkid.generic.imageanalysis.ImageAnalysisResult
import com.microblink.blinkid.entities.recognizers.blinkid.generic.viz.VizResult

/**
 * Reads both sides of an identity document. Without the recognition engine nothing is read, so the result stays Empty with empty
 * fields.
 */
class MisaVioMultiSideRecognizer : Recognizer<MisaVioMultiSideRecognizer.Result>(Result()), ClassifierCallbackSetter {
    /**
     * These settings are only stored; nothing here reads them, so no face or full-document image
     * is ever encoded, as the SDK's recognizer would do.
     */
    var encodeFaceImage = false
    var encodeFullDocumentImage = false
    var isScanCroppedDocumentImage = false
    var anonymizationMode: AnonymizationMode = AnonymizationMode.ImageOnly
    var recognitionModeFilter: RecognitionModeFilter? = null
    var dewarpedImageCallback: DewarpedImageCallback? = null
    private var classifierCallback: ClassifierCallback? = null

    override fun setClassifierCallback(callback: ClassifierCallback) {
        classifierCallback = callback
    }

    /** Result of the recognizer. */
    class Result : Recognizer.Result() {
        /**
         * Each result field is a fixed value: processingStatus stays NotScanned,
         * isScanningFirstSideDone stays false, images are empty arrays and names null, where the
         * SDK fills them.
         */
        val classInfo: ClassInfo = ClassInfo(Country.NONE, Region.NONE, Type.NONE, "")
        val driverLicenseDetailedInfo: DriverLicenseDetailedInfo = DriverLicenseDetailedInfo()
        val firstName: StringResult? = null
        val lastName: StringResult? = null
        val additionalNameInformation: StringResult? = null
        val processingStatus: ProcessingStatus = ProcessingStatus.NotScanned
        val encodedFaceImage: ByteArray = ByteArray(0)
        val frontVizResult: VizResult = VizResult()
        val backVizResult: VizResult = VizResult()
        val frontImageAnalysisResult: ImageAnalysisResult? = null
        val isScanningFirstSideDone: Boolean = false
        val encodedFrontFullDocumentImage: ByteArray = ByteArray(0)
        val encodedBackFullDocumentImage: ByteArray = ByteArray(0)
    }
}
