/*
 * Turns results of the MisaVio multi-side and single-side recognizers into NativeCapturedId and
 * NativeVizResult objects, and wraps the runner's listener-based recognition calls so that they
 * return a ModuleResult. Each toNativeCapturedId calls its toNativeVizResult variant, which hands
 * the per-side VIZ results to buildNativeVizResult. That builder merges the sides field by field
 * through the extractor objects and selectFirstNonBlank, then adds class info, Real ID status and
 * driving license details. The multi-side path also records field locations from both sides and
 * whether back-side capture is supported. For German ID cards only, both paths then overwrite the
 * names with the result's own top-level fields.
 */
package com.belritra.datacapture.id.internal.module

import android.graphics.Bitmap
import app.bridge.callAndWait
import com.microblink.blinkid.entities.recognizers.Recognizer
import com.microblink.blinkid.entities.recognizers.misavio.generic.MisaVioMultiSideRecognizer
import com.microblink.blinkid.entities.recognizers.misavio.generic.MisaVioSingleSideRecognizer
import com.microblink.blinkid.entities.recognizers.blinkid.generic.DateResult
import com.microblink.blinkid.entities.recognizers.blinkid.generic.DriverLicenseDetailedInfo
import com.microblink.blinkid.entities.recognizers.blinkid.generic.StringResult
import com.microblink.blinkid.entities.recognizers.blinkid.generic.AlphabetType
import com.microblink.blinkid.entities.recognizers.blinkid.generic.Side
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Country
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Type
import com.microblink.blinkid.directApi.RecognizerRunner
import com.microblink.blinkid.hardware.orientation.Orientation
import com.microblink.blinkid.recognition.RecognitionSuccessType
import com.microblink.blinkid.recognition.ScanResultListener
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo
import com.microblink.blinkid.entities.recognizers.blinkid.generic.imageanalysis.ImageAnalysisResult
import com.microblink.blinkid.entities.recognizers.blinkid.generic.viz.VizResult
import com.microblink.blinkid.geometry.Rectangle
import com.microblink.blinkid.image.InputImage
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.module.common.date.NativeDate
import com.belritra.datacapture.id.data.CapturedSides
import com.belritra.datacapture.id.data.IdSide
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeDrivingLicenseDetails
import com.belritra.datacapture.id.internal.module.data.NativeVizResult

/**
 * Records only the Latin-alphabet location of a field; nothing is set when the result is null or
 * has no Latin location, and any side other than Front is stored as BACK.
 */
fun NativeVizResult.putFieldLocation(stringResult: StringResult?, key: String) {
    stringResult?.let {
        val languageKey = AlphabetType.Latin
        it.getLocation(languageKey)?.let { rectangle ->
            val recognizerSide = it.getSide(languageKey)!!
            val side = if (recognizerSide == Side.Front) IdSide.FRONT else IdSide.BACK
            setFieldLocation(key, rectangle.rectangleToQuadrilateral(), side)
        }
    }
}

/**
 * Adds locations for seven fixed fields under the string keys shown; for the three dates, the
 * location of the original date text is used.
 */
@Suppress("LongMethod")
fun NativeVizResult.addVizFieldLocations(
    misaVioVizResult: VizResult
) {
    putFieldLocation(misaVioVizResult.documentNumber, "document number")
    putFieldLocation(misaVioVizResult.firstName, "first name")
    putFieldLocation(misaVioVizResult.lastName, "last name")
    putFieldLocation(misaVioVizResult.fullName, "full name")
    putFieldLocation(misaVioVizResult.dateOfBirth?.originalDateStringResult, "date of birth")
    putFieldLocation(misaVioVizResult.dateOfExpiry?.originalDateStringResult, "date of expiry")
    putFieldLocation(misaVioVizResult.dateOfIssue?.originalDateStringResult, "date of issue")
}

private fun toDrivingLicenseDetails(
    driverLicenseInfo: DriverLicenseDetailedInfo
): NativeDrivingLicenseDetails? {
    // Missing fields become empty strings, so the check below treats null and empty alike.
    val vehicleClass = driverLicenseInfo.vehicleClass?.value.orEmpty()
    val endorsements = driverLicenseInfo.endorsements?.value.orEmpty()
    val restrictions = driverLicenseInfo.restrictions?.value.orEmpty()
    // Details are created if any one field has text, e.g. vehicle class "B" with no endorsements
    // or restrictions gives ("B", "", ""); if all three are empty the result is null and the
    // caller leaves the details unset.
    return if (vehicleClass.isNotEmpty() || endorsements.isNotEmpty() || restrictions.isNotEmpty()) {
        NativeDrivingLicenseDetails.createWithMisaVioData(vehicleClass, endorsements, restrictions)
    } else {
        null
    }
}

// Returns the first non-blank value across the sides, trying the Latin values of all sides
// before the other values.
private fun Sequence<VizResult>.selectFirstNonBlank(extractor: (VizResult) -> StringResult?): String {
    // Both sequences are lazy, so sides are read only until a match is found. Example: front Latin
    // value blank, back Latin "ANNA", front other value "Анна" gives "ANNA", because every Latin
    // value is tried before any other value.
    val latin = mapNotNull { extractor(it)?.getValue(AlphabetType.Latin) }
    val other = mapNotNull { extractor(it)?.value }
    return latin.firstOrNull { !it.isNullOrBlank() }
        ?: other.firstOrNull { !it.isNullOrBlank() }
        ?: ""
}

// Picks the date of expiry of the first side that has one; falls back to the date of the
// driver license info when it holds exactly one vehicle class entry.
private fun extractExpiryDate(
    vizResults: Sequence<VizResult>,
    driverLicenseInfo: DriverLicenseDetailedInfo,
): NativeDate? {
    // singleOrNull yields null when there are zero or several vehicle classes, so with two classes
    // and no VIZ expiry the result is null.
    return (
            vizResults.firstOrNull { it.dateOfExpiry?.date != null }?.dateOfExpiry
                ?: driverLicenseInfo.vehicleClassesInfo.singleOrNull()?.expiryDate
            ).toNativeDate()
}

// Builds a NativeVizResult from the VIZ results of the captured sides.
private fun buildNativeVizResult(
    vizResults: Sequence<VizResult>,
    classInfo: ClassInfo,
    driverLicenseInfo: DriverLicenseDetailedInfo,
    imageAnalysis: ImageAnalysisResult?,
): NativeVizResult {
    // Sides come in the order given, so for string fields the first side wins within each alphabet
    // tier; fields blank on every side become "".
    val r = NativeVizResult.create()

    r.firstName = vizResults.selectFirstNonBlank(FirstNameExtractor)
    r.lastName = vizResults.selectFirstNonBlank(LastNameExtractor)
    r.fullName = vizResults.selectFirstNonBlank(FullNameExtractor)
    r.additionalNameInformation = vizResults.selectFirstNonBlank(AdditionalNameExtractor)
    // Dates use the first side whose parsed date is present rather than a non-blank check; if no
    // side has one, the field is null.
    r.dateOfBirth = vizResults.firstOrNull { it.dateOfBirth?.date != null }?.dateOfBirth.toNativeDate()
    r.sex = vizResults.selectFirstNonBlank(SexExtractor)
    r.nationality = vizResults.selectFirstNonBlank(NationalityExtractor)
    r.address = vizResults.selectFirstNonBlank(AddressExtractor)
    r.documentNumber = vizResults.selectFirstNonBlank(DocumentNumberExtractor)
    r.dateOfExpiry = extractExpiryDate(vizResults, driverLicenseInfo)
    r.dateOfIssue = vizResults.firstOrNull { it.dateOfIssue?.date != null }?.dateOfIssue.toNativeDate()
    r.additionalAddressInformation = vizResults.selectFirstNonBlank(AdditionalAddressExtractor)
    r.placeOfBirth = vizResults.selectFirstNonBlank(PlaceOfBirthExtractor)
    r.race = vizResults.selectFirstNonBlank(RaceExtractor)
    r.religion = vizResults.selectFirstNonBlank(ReligionExtractor)
    r.profession = vizResults.selectFirstNonBlank(ProfessionExtractor)
    r.maritalStatus = vizResults.selectFirstNonBlank(MaritalStatusExtractor)
    r.residentialStatus = vizResults.selectFirstNonBlank(ResidentialStatusExtractor)
    r.employer = vizResults.selectFirstNonBlank(EmployerExtractor)
    r.personalIdNumber = vizResults.selectFirstNonBlank(PersonalIdNumberExtractor)
    r.documentAdditionalNumber = vizResults.selectFirstNonBlank(DocumentAdditionalNumberExtractor)
    r.issuingAuthority = vizResults.selectFirstNonBlank(IssuingAuthorityExtractor)
    r.bloodType = vizResults.selectFirstNonBlank(BloodTypeExtractor)
    r.sponsor = vizResults.selectFirstNonBlank(SponsorExtractor)
    r.mothersName = vizResults.selectFirstNonBlank(MothersNameExtractor)
    r.fathersName = vizResults.selectFirstNonBlank(FathersNameExtractor)
    r.vehicleOwner = vizResults.selectFirstNonBlank(VehicleOwnerExtractor)

    // Document type, subtype, country and region come only from the class info, not from the
    // per-side VIZ data.
    val (documentType, documentSubtype) = classInfo.toDocumentTypeAndSubtype()
    r.documentType = documentType
    r.documentSubtype = documentSubtype
    r.issuingCountryIso = classInfo.isoAlpha2CountryCode
    r.issuingJurisdiction = classInfo.region.toRegionName()

    // Real ID status is set only when an image analysis result is given; the multi-side path
    // passes the front analysis.
    imageAnalysis?.let { r.usRealIdStatus = it.realIdDetectionStatus.toUsRealIdStatus() }
    toDrivingLicenseDetails(driverLicenseInfo)?.let { r.drivingLicenseDetails = it }

    return r
}

/**
 * Passes day, month and year in that order; a null DateResult or a null date gives null.
 */
private fun DateResult?.toNativeDate(): NativeDate? =
    this?.date?.let { NativeDate.create(it.day, it.month, it.year) }

/**
 * Each listener outcome becomes a ModuleResult for the callback: Success carries the success type,
 * Failure carries the error.
 */
@Throws(InterruptedException::class)
@Suppress("DEPRECATION")
internal fun RecognizerRunner.captureBitmapResult(bitmap: Bitmap, orientation: Orientation) =
    // Blocks the calling thread until the callback delivers a result.
    callAndWait<ModuleResult> { callback ->
        recognizeBitmap(bitmap, orientation, object : ScanResultListener {
            override fun onScanningDone(type: RecognitionSuccessType) = callback(ModuleResult.Success(type))
            override fun onUnrecoverableError(error: Throwable) = callback(ModuleResult.Failure(error))
        })
    }

/**
 * Unlike captureBitmapResult, this checks the runner state first; if it is not READY, the call
 * does not recognize and returns a Failure holding an IllegalStateException that names the current
 * state.
 */
@Throws(InterruptedException::class)
internal fun RecognizerRunner.processImageResult(image: InputImage) =
    callAndWait<ModuleResult> { callback ->
        if (currentState == RecognizerRunner.State.READY) {
            @Suppress("DEPRECATION")
            recognizeImage(image, object : ScanResultListener {
                override fun onScanningDone(type: RecognitionSuccessType) =
                    callback(ModuleResult.Success(type))

                override fun onUnrecoverableError(error: Throwable) =
                    callback(ModuleResult.Failure(error))
            })
        } else {
            callback(ModuleResult.Failure(IllegalStateException("Recognizer runner is not ready: $currentState")))
        }
    }

/**
 * The VIZ result is built first and then attached to a freshly created NativeCapturedId.
 */
fun MisaVioMultiSideRecognizer.Result.toNativeCapturedId(): NativeCapturedId {
    val vizResult = toNativeVizResult()
    return NativeCapturedId.create().also {
        it.setVizResult(vizResult)
    }
}

fun MisaVioSingleSideRecognizer.Result.toNativeCapturedId(): NativeCapturedId {
    val vizResult = toNativeVizResultSingleSide()
    return NativeCapturedId.create().also {
        it.setVizResult(vizResult)
    }
}

/**
 * The front side comes first in the sequence, so its values take precedence over the back's within
 * the same alphabet tier.
 */
fun MisaVioMultiSideRecognizer.Result.toNativeVizResult(): NativeVizResult {
    val r = buildNativeVizResult(
        vizResults = sequenceOf(frontVizResult, backVizResult),
        classInfo = classInfo,
        driverLicenseInfo = driverLicenseDetailedInfo,
        imageAnalysis = frontImageAnalysisResult,
    )

    r.isBackSideCaptureSupported = isBackSideCaptureSupported()

    // Locations are added for the front and then the back; each side's entries are tagged by
    // putFieldLocation with the side that the library reports.
    r.addVizFieldLocations(frontVizResult)
    r.addVizFieldLocations(backVizResult)

    // Any class that is not both Germany and ID returns the merged names unchanged.
    if (
        classInfo.country != Country.GERMANY ||
        classInfo.type != Type.ID
    ) {
        return r
    }

    // German ID documents take the names from separate fields of the result.
    firstName?.value?.let { r.firstName = it }
    lastName?.value?.let { r.lastName = it }
    additionalNameInformation?.value?.let { r.additionalNameInformation = it }

    return r
}

/**
 * Only the single VIZ result is merged, and no field locations are added on this path.
 */
fun MisaVioSingleSideRecognizer.Result.toNativeVizResultSingleSide(): NativeVizResult {
    val r = buildNativeVizResult(
        vizResults = sequenceOf(vizResult),
        classInfo = classInfo,
        driverLicenseInfo = driverLicenseDetailedInfo,
        imageAnalysis = imageAnalysisResult,
    )

    // A single-side result always reports front-only capture with no back-side support, whatever
    // was scanned.
    r.capturedSides = CapturedSides.FRONT_ONLY
    r.isBackSideCaptureSupported = false

    if (
        classInfo.country != Country.GERMANY ||
        classInfo.type != Type.ID
    ) {
        return r
    }

    // German ID documents take the names from separate fields of the result.
    firstName?.value?.let { r.firstName = it }
    lastName?.value?.let { r.lastName = it }
    additionalNameInformation?.value?.let { r.additionalNameInformation = it }

    return r
}

private fun com.microblink.blinkid.geometry.Point.toPoint() = Point(x, y)

/**
 * Keeps the corner order upper left, upper right, lower right, lower left when mapping to the core
 * type.
 */
fun com.microblink.blinkid.geometry.Quadrilateral.toQuadrilateral(): Quadrilateral {
    return com.belritra.datacapture.core.common.geometry.Quadrilateral(
        upperLeft.toPoint(),
        upperRight.toPoint(),
        lowerRight.toPoint(),
        lowerLeft.toPoint(),
    )
}

/**
 * Builds the corners clockwise from the top-left origin, e.g. x 10, y 20, width 100, height 50
 * gives (10,20), (110,20), (110,70), (10,70).
 */
fun com.microblink.blinkid.geometry.Rectangle.rectangleToQuadrilateral(): Quadrilateral {
    return Quadrilateral(
        Point(x, y),
        Point(x + width, y),
        Point(x + width, y + height),
        Point(x, y + height),
    )
}

/**
 * && binds tighter than ||, so this is true when the result is StageValid with the first side
 * done, or else whenever the back VIZ result is not empty.
 */
private fun MisaVioMultiSideRecognizer.Result.isBackSideCaptureSupported() =
    resultState == Recognizer.Result.State.StageValid && isScanningFirstSideDone ||
            !backVizResult.isEmpty
