package app.barcode

import app.idcapture.DriverLicenseDocument
import app.idcapture.HealthInsuranceCardDocument
import app.idcapture.IdCaptureDocumentSpec
import app.idcapture.IdCardSelection
import app.idcapture.PassportSelection
import app.idcapture.RegionSpecificSelection
import app.idcapture.ResidencePermitSelection
import app.idcapture.VisaIcaoSelection
import app.verification.VerificationResult
import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion
import com.belritra.datacapture.id.data.RegionSpecificSubtype
import com.belritra.datacapture.id.data.Sex
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.toDate

/**
 * Thin wrapper over the native result. Plain getters read through to the native object on every
 * access, while the nested results, images and verification result are wrapped once and cached.
 */
public class CapturedId internal constructor(private val captured: NativeCapturedId) {

    /**
     * Lazy, so each nested result is wrapped at most once and only if asked for; repeated reads of
     * barcodeResult return the same instance. A null native result stays null and is never
     * wrapped.
     */
    private val barcode: BarcodeResult? by lazy { captured.barcodeResult?.let(BarcodeResult::wrap) }
    private val mrz: MrzResult? by lazy { captured.mrzResult?.let(MrzResult::create) }
    private val viz: VizResult2? by lazy { captured.vizResult?.let(VizResult2::wrap) }
    private val idImages: IdImages by lazy { IdImages.create(captured.images) }

    /**
     * Returns the first name of the document owner.
     */
    @get:JvmName("getFirstName")
    public val firstName: String?
        get() = captured.firstName

    /**
     * Returns the last name of the document owner.
     */
    @get:JvmName("getLastName")
    public val lastName: String?
        get() = captured.lastName

    /**
     * Returns the secondary last name of the document owner.
     */
    @get:JvmName("getSecondaryLastName")
    public val secondaryLastName: String?
        get() = captured.secondaryLastName

    /**
     * Returns the full name of the document owner.
     */
    @get:JvmName("getFullName")
    public val fullName: String
        get() = captured.fullName

    /**
     * Returns the sex of the document owner.
     */
    @get:JvmName("getSexType")
    public val sexType: Sex
        get() = captured.sexType

    /**
     * Returns the sex of the document owner as a string.
     */
    @get:JvmName("getSex")
    public val sex: String?
        get() = captured.sex

    /**
     * Returns the date of birth of the document owner.
     */
    @get:JvmName("getDateOfBirth")
    public val dateOfBirth: DateResult2?
        get() = captured.dateOfBirth?.let { it.toDate() }

    /**
     * Returns the age of the document owner.
     */
    @get:JvmName("getAge")
    public val age: Int?
        get() = captured.age

    /**
     * Returns the nationality of the document owner.
     */
    @get:JvmName("getNationality")
    public val nationality: String?
        get() = captured.nationality

    /**
     * Returns the address of the document owner.
     */
    @get:JvmName("getAddress")
    public val address: String?
        get() = captured.address

    /**
     * Returns the document type of the document.
     */
    @get:JvmName("getDocument")
    public val document: IdCaptureDocumentSpec?
        get() = when (captured.documentType) {
            // Every type except REGION_SPECIFIC is keyed by the issuing country. REGION_SPECIFIC
            // is keyed by the native subtype instead. Any other document type yields null.
            IdCaptureDocumentType.ID_CARD -> IdCardSelection(issuingCountry)
            IdCaptureDocumentType.DRIVER_LICENSE -> DriverLicenseDocument(issuingCountry)
            IdCaptureDocumentType.PASSPORT -> PassportSelection(issuingCountry)
            IdCaptureDocumentType.VISA_ICAO -> VisaIcaoSelection(issuingCountry)
            IdCaptureDocumentType.REGION_SPECIFIC -> RegionSpecificSelection(captured.documentSubtype!!)
            IdCaptureDocumentType.RESIDENCE_PERMIT -> ResidencePermitSelection(issuingCountry)
            IdCaptureDocumentType.HEALTH_INSURANCE_CARD -> HealthInsuranceCardDocument(issuingCountry)
            else -> null
        }

    /**
     * Returns the issuing country of the document.
     */
    @get:JvmName("getIssuingCountry")
    public val issuingCountry: IdCaptureRegion
        get() = captured.issuingCountry

    /**
     * Returns the issuing country ISO code of the document.
     */
    @get:JvmName("getIssuingCountryISO")
    public val issuingCountryIso: String?
        get() = captured.issuingCountryIso

    /**
     * Returns the document number of the document.
     */
    @get:JvmName("getDocumentNumber")
    public val documentNumber: String?
        get() = captured.documentNumber

    /**
     * Returns the date of expiry of the document.
     */
    @get:JvmName("getDateOfExpiry")
    public val dateOfExpiry: DateResult2?
        get() = captured.dateOfExpiry?.let { it.toDate() }

    /**
     * Not cached: every read calls into the native object again.
     */
    val isExpired: Boolean?
        get() = captured.isExpired()

    /**
     * Returns the date of issue of the document.
     */
    @get:JvmName("getDateOfIssue")
    public val dateOfIssue: DateResult2?
        get() = captured.dateOfIssue?.let { it.toDate() }

    /**
     * Returns the barcode data for a document or null if no barcode was found.
     */
    @get:JvmName("getBarcodeResult")
    public val barcodeResult: BarcodeResult?
        get() = barcode

    /**
     * Returns the MRZ data for a document or null if no MRZ was found.
     */
    @get:JvmName("getMrzResult")
    public val mrzResult: MrzResult?
        get() = mrz

    /**
     * Returns the VIZ data for a document or null if no VIZ was found.
     */
    @get:JvmName("getVizResult")
    public val vizResult: VizResult2?
        get() = viz

    /**
     * Returns the images of the document.
     */
    @get:JvmName("getImages")
    public val images: IdImages
        get() = idImages

    /**
     * Returns an object containing information related to different verifications performed over
     * the data captured on the document.
     */
    @get:JvmName("getVerificationResult")
    public val verificationResult: VerificationResult? by lazy {
        // Cached like the other nested results; null when the native side reports no verification.
        captured.verificationResult?.let(VerificationResult::create)
    }

    /**
     * Hidden from Java callers; gives module code the wrapped native object itself.
     */
    @JvmSynthetic
    internal fun getNative(): NativeCapturedId = captured

    /**
     * Value equality over the public properties, not identity of the native object. Two wrappers
     * around different native objects are equal when every value matches. Each call re-reads the
     * native data and rebuilds document and the date results.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CapturedId) return false

        return    firstName == other.firstName
                && lastName == other.lastName
                && secondaryLastName == other.secondaryLastName
                && fullName == other.fullName
                && sexType == other.sexType
                && sex == other.sex
                && dateOfBirth == other.dateOfBirth
                && age == other.age
                && nationality == other.nationality
                && address == other.address
                && document == other.document
                && issuingCountry == other.issuingCountry
                && issuingCountryIso == other.issuingCountryIso
                && documentNumber == other.documentNumber
                && dateOfExpiry == other.dateOfExpiry
                && isExpired == other.isExpired
                && dateOfIssue == other.dateOfIssue
                && barcodeResult == other.barcodeResult
                && mrzResult == other.mrzResult
                && vizResult == other.vizResult
                && images == other.images
                && verificationResult == other.verificationResult
    }

    /**
     * Must hash the same properties that equals compares, so equal objects get equal hashes.
     * Nullable members add 0 when null.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (secondaryLastName?.hashCode() ?: 0)
        result = 31 * result + fullName.hashCode()
        result = 31 * result + sexType.hashCode()
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (age?.hashCode() ?: 0)
        result = 31 * result + (nationality?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (document?.hashCode() ?: 0)
        result = 31 * result + issuingCountry.hashCode()
        result = 31 * result + (issuingCountryIso?.hashCode() ?: 0)
        result = 31 * result + (documentNumber?.hashCode() ?: 0)
        result = 31 * result + (dateOfExpiry?.hashCode() ?: 0)
        result = 31 * result + (isExpired?.hashCode() ?: 0)
        result = 31 * result + (dateOfIssue?.hashCode() ?: 0)
        result = 31 * result + (barcodeResult?.hashCode() ?: 0)
        result = 31 * result + (mrzResult?.hashCode() ?: 0)
        result = 31 * result + (vizResult?.hashCode() ?: 0)
        // a member that is always null contributes 0 here
        result = 31 * result
        result = 31 * result + images.hashCode()
        result = 31 * result + (verificationResult?.hashCode() ?: 0)
        return result
    }

    /**
     * The only route to an instance from outside this class, because the constructor is internal
     * and create is hidden from Java.
     */
    public companion object CapturedIdFactory {

        @JvmSynthetic
        internal fun create(nativeImpl: NativeCapturedId): CapturedId = CapturedId(nativeImpl)
    }

}
