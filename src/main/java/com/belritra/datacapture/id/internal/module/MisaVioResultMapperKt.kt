package com.belritra.datacapture.id.internal.module

import android.graphics.Bitmap
import app.bridge.BlockingCall
import com.microblink.blinkid.entities.recognizers.Recognizer
import com.microblink.blinkid.entities.recognizers.blinkid.generic.MisaVioMultiSideRecognizer
import com.microblink.blinkid.entities.recognizers.blinkid.generic.MisaVioSingleSideRecognizer
import com.microblink.blinkid.entities.recognizers.blinkid.generic.DateResult
import com.microblink.blinkid.entities.recognizers.blinkid.generic.DriverLicenseDetailedInfo
import com.microblink.blinkid.entities.recognizers.blinkid.generic.StringResult
import com.microblink.blinkid.entities.recognizers.blinkid.generic.a_2
import com.microblink.blinkid.entities.recognizers.blinkid.generic.l_2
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
 * Does nothing when stringResult is null or has no Latin rectangle. Any side other than l_2.Front
 * is recorded as IdSide.BACK.
 */
fun NativeVizResult.putFieldLocation(stringResult: StringResult?, key: String) {
    stringResult?.let {
        val languageKey = a_2.Latin
        it.a(languageKey)?.let { rectangle ->
            val recognizerSide = it.b(languageKey)!!
            val side = if (recognizerSide == l_2.Front) IdSide.FRONT else IdSide.BACK
            setFieldLocation(key, rectangle.rectangleToQuadrilateral(), side)
        }
    }
}

@Suppress("LongMethod")
fun NativeVizResult.addVizFieldLocations(
    misaVioVizResult: VizResult
) {
    // Dates take their locations from the nested result, so a missing date leaves that key unset.
    putFieldLocation(misaVioVizResult.i(), "document number")
    putFieldLocation(misaVioVizResult.l(), "first name")
    putFieldLocation(misaVioVizResult.o(), "last name")
    putFieldLocation(misaVioVizResult.m(), "full name")
    putFieldLocation(misaVioVizResult.e()?.b(), "date of birth")
    putFieldLocation(misaVioVizResult.f()?.b(), "date of expiry")
    putFieldLocation(misaVioVizResult.g()?.b(), "date of issue")
}

/**
 * Returns null rather than empty details when all three values are empty; a null value counts as
 * empty.
 */
private fun toDrivingLicenseDetails(
    driverLicenseInfo: DriverLicenseDetailedInfo
): NativeDrivingLicenseDetails? {
    val vehicleClass = driverLicenseInfo.c()?.c().orEmpty()
    val endorsements = driverLicenseInfo.b()?.c().orEmpty()
    val restrictions = driverLicenseInfo.a()?.c().orEmpty()
    return if (vehicleClass.isNotEmpty() || endorsements.isNotEmpty() || restrictions.isNotEmpty()) {
        NativeDrivingLicenseDetails.createWithMisaVioData(vehicleClass, endorsements, restrictions)
    } else {
        null
    }
}

// Returns the first non-blank value across the sides, trying the Latin values of all sides
// before the other values.
private fun Sequence<VizResult>.selectFirstNonBlank(extractor: (VizResult) -> StringResult?): String {
    // Both sequences are lazy and each side is read on demand. Example: front Latin "", back Latin
    // "B", front other "F" gives "B", because all Latin values come first.
    val latin = mapNotNull { extractor(it)?.d(a_2.Latin) }
    val other = mapNotNull { extractor(it)?.c() }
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
    return (
            vizResults.firstOrNull { it.f()?.a() != null }?.f()
                ?: driverLicenseInfo.d().singleOrNull()?.a()
            ).toNativeDate()
}

// Builds a NativeVizResult from the VIZ results of the captured sides.
private fun buildNativeVizResult(
    vizResults: Sequence<VizResult>,
    classInfo: ClassInfo,
    driverLicenseInfo: DriverLicenseDetailedInfo,
    imageAnalysis: ImageAnalysisResult?,
): NativeVizResult {
    // Every string field ends up non-null, with "" when no side has a value. Dates use the first
    // side with a non-null date instead.
    val r = NativeVizResult.create()

    r.firstName = vizResults.selectFirstNonBlank(FirstNameExtractor)
    r.lastName = vizResults.selectFirstNonBlank(LastNameExtractor)
    r.fullName = vizResults.selectFirstNonBlank(FullNameExtractor)
    r.additionalNameInformation = vizResults.selectFirstNonBlank(AdditionalNameExtractor)
    r.dateOfBirth = vizResults.firstOrNull { it.e()?.a() != null }?.e().toNativeDate()
    r.sex = vizResults.selectFirstNonBlank(SexExtractor)
    r.setNationality(vizResults.selectFirstNonBlank(NationalityExtractor))
    r.address = vizResults.selectFirstNonBlank(AddressExtractor)
    r.setDocumentNumber(vizResults.selectFirstNonBlank(DocumentNumberExtractor))
    r.dateOfExpiry = extractExpiryDate(vizResults, driverLicenseInfo)
    r.dateOfIssue = vizResults.firstOrNull { it.g()?.a() != null }?.g().toNativeDate()
    r.additionalAddressInformation = vizResults.selectFirstNonBlank(AdditionalAddressExtractor)
    r.placeOfBirth = vizResults.selectFirstNonBlank(PlaceOfBirthExtractor)
    r.race = vizResults.selectFirstNonBlank(RaceExtractor)
    r.religion = vizResults.selectFirstNonBlank(ReligionExtractor)
    r.profession = vizResults.selectFirstNonBlank(ProfessionExtractor)
    r.maritalStatus = vizResults.selectFirstNonBlank(MaritalStatusExtractor)
    r.residentialStatus = vizResults.selectFirstNonBlank(ResidentialStatusExtractor)
    r.employer = vizResults.selectFirstNonBlank(EmployerExtractor)
    r.personalIdNumber = vizResults.selectFirstNonBlank(PersonalIdNumberExtractor)
    r.setDocumentAdditionalNumber(vizResults.selectFirstNonBlank(DocumentAdditionalNumberExtractor))
    r.issuingAuthority = vizResults.selectFirstNonBlank(IssuingAuthorityExtractor)
    r.bloodType = vizResults.selectFirstNonBlank(BloodTypeExtractor)
    r.sponsor = vizResults.selectFirstNonBlank(SponsorExtractor)
    r.mothersName = vizResults.selectFirstNonBlank(MothersNameExtractor)
    r.fathersName = vizResults.selectFirstNonBlank(FathersNameExtractor)
    r.vehicleOwner = vizResults.selectFirstNonBlank(VehicleOwnerExtractor)

    // Type and subtype come from one call, so they always stay consistent.
    val (documentType, documentSubtype) = classInfo.toDocumentTypeAndSubtype()
    r.documentType = documentType
    r.documentSubtype = documentSubtype
    r.issuingCountryIso = classInfo.c()
    r.issuingJurisdiction = classInfo.region.toRegionName()

    // When imageAnalysis is null, usRealIdStatus keeps its default from create().
    imageAnalysis?.let { r.usRealIdStatus = it.realIdDetectionStatus.toUsRealIdStatus() }
    toDrivingLicenseDetails(driverLicenseInfo)?.let { r.drivingLicenseDetails = it }

    return r
}

/**
 * Null when the DateResult or its a() is null.
 */
private fun DateResult?.toNativeDate(): NativeDate? =
    this?.a()?.let { NativeDate.create(it.a(), it.b(), it.c()) }

/**
 * Declares InterruptedException so callers must handle an interrupted wait.
 */
@Throws(InterruptedException::class)
@Suppress("DEPRECATION")
fun Ku.b_2.captureBitmapResult(bitmap: Bitmap, orientation: lv.a_2) =
    // Blocks the calling thread until the callback delivers a result.
    BlockingCall.callAndWait<ModuleResult> { callback ->
        l(bitmap, orientation, object : Jv.j_2 {
            // Both outcomes go to the same callback, so exactly one ModuleResult ends the wait.
            override fun b(type: Av.a_2) = callback(ModuleResult.Success(type))
            override fun c(error: Throwable) = callback(ModuleResult.Failure(error))
        })
    }

/**
 * The image is only passed to n() when d() equals READY.
 */
@Throws(InterruptedException::class)
fun Ku.b_2.processImageResult(image: InputImage) =
    BlockingCall.callAndWait<ModuleResult?> { callback ->
        if (d() == Ku.b_2.b_3.READY) {
            @Suppress("DEPRECATION")
            n(image, object : Jv.j_2 {
                override fun b(type: Av.a_2) =
                    callback(ModuleResult.Success(type))

                override fun c(error: Throwable) =
                    callback(ModuleResult.Failure(error))
            })
        }
    }

/**
 * Wraps the mapped viz result in a new NativeCapturedId.
 */
fun MisaVioMultiSideRecognizer.Result.toNativeCapturedId(): NativeCapturedId {
    val vizResult = toNativeVizResult()
    return NativeCapturedId.create().also {
        it.setVizResult(vizResult)
    }
}

/**
 * Same as the multi-side version, but uses the single-side mapping.
 */
fun MisaVioSingleSideRecognizer.Result.toNativeCapturedId(): NativeCapturedId {
    val vizResult = toNativeVizResultSingleSide()
    return NativeCapturedId.create().also {
        it.setVizResult(vizResult)
    }
}

/**
 * The front comes before the back in the sequence, so the front wins on ties between Latin values.
 */
fun MisaVioMultiSideRecognizer.Result.toNativeVizResult(): NativeVizResult {
    val r = buildNativeVizResult(
        vizResults = sequenceOf(frontVizResult, backVizResult),
        classInfo = classInfo,
        driverLicenseInfo = driverLicenseDetailedInfo,
        imageAnalysis = F(),
    )

    // Set after the build because buildNativeVizResult handles only the shared fields.
    r.setIsBackSideCaptureSupported(isBackSideCaptureSupported())

    // Both sides add their locations. Locations come from the VIZ results, so later name overrides
    // do not change them.
    r.addVizFieldLocations(frontVizResult)
    r.addVizFieldLocations(backVizResult)

    // The override applies only when both checks match; any other class returns here.
    if (
        classInfo.a() != Ou.a_2.GERMANY ||
        classInfo.e() != Ou.c_2.ID
    ) {
        return r
    }

    // German ID documents take the names from separate fields of the result.
    B()?.c()?.let { r.firstName = it }
    // Each name is replaced only when its value is non-null. Otherwise the VIZ value stays.
    H()?.c()?.let { r.lastName = it }
    m()?.c()?.let { r.additionalNameInformation = it }

    return r
}

fun MisaVioSingleSideRecognizer.Result.toNativeVizResultSingleSide(): NativeVizResult {
    val r = buildNativeVizResult(
        vizResults = sequenceOf(B()),
        classInfo = classInfo,
        driverLicenseInfo = driverLicenseDetailedInfo,
        imageAnalysis = y(),
    )

    // A single-side result never supports back capture, whatever the document.
    r.capturedSides = CapturedSides.FRONT_ONLY
    r.setIsBackSideCaptureSupported(false)

    if (
        classInfo.a() != Ou.a_2.GERMANY ||
        classInfo.e() != Ou.c_2.ID
    ) {
        return r
    }

    // German ID documents take the names from separate fields of the result.
    x()?.c()?.let { r.firstName = it }
    z()?.c()?.let { r.lastName = it }
    m()?.c()?.let { r.additionalNameInformation = it }

    return r
}

/**
 * Converts to the core Point type.
 */
private fun gv.b_2.toPoint() = Point(c(), d())

fun com.microblink.blinkid.geometry.Quadrilateral.toQuadrilateral(): Quadrilateral {
    return com.belritra.datacapture.core.common.geometry.Quadrilateral(
        upperLeft.toPoint(),
        upperRight.toPoint(),
        lowerRight.toPoint(),
        lowerLeft.toPoint(),
    )
}

/**
 * Corners run upper-left, upper-right, lower-right, lower-left. With e()=10, f()=20, d()=30,
 * c()=40 they are (10,20), (40,20), (40,60), (10,60).
 */
fun com.microblink.blinkid.geometry.Rectangle.rectangleToQuadrilateral(): Quadrilateral {
    return Quadrilateral(
        Point(e(), f()),
        Point(e() + d(), f()),
        Point(e() + d(), f() + c()),
        Point(e(), f() + c()),
    )
}

/**
 * && binds tighter than ||, so this reads as (j() == StageValid && a()) || !backVizResult.B().
 */
private fun MisaVioMultiSideRecognizer.Result.isBackSideCaptureSupported() =
    j() == Recognizer.Result.a_2.StageValid && a() ||
            !backVizResult.B()
