package app.idcapture

import app.barcode.Duration2
import com.belritra.datacapture.id.data.IdAnonymizationMode
import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings

/**
 * IdCaptureSettings is being used to configure the basic properties of
 * [IdCapture]. It is initialized with zero-configuration and lets client set various
 * properties.
 */
class IdCaptureSettings internal constructor(
    impl: NativeIdCaptureSettings
) {

    /**
     * The proxy to settings native counterpart
     */
    private val settings = NativeSettingsHolder(impl)

    /**
     * Documents that will be scanned by [IdCapture].
     */
    var acceptedDocuments: List<IdCaptureDocumentSpec>
        get() = nativeSettings.acceptedDocuments?.toDocumentList() ?: emptyList()
        set(documentSpecs) {
            // Stored only natively. The getter rebuilds the list on each read and returns an empty
            // list when the native selection is null, so unset and empty read the same.
            nativeSettings.acceptedDocuments = documentSpecs.toNativeSelection()
        }

    /**
     * Specifies how personally identifiable information should be handled.
     */
    var anonymizationMode: IdAnonymizationMode
        get() = nativeSettings.anonymizationMode
        set(anonymizationMode) {
            nativeSettings.anonymizationMode = anonymizationMode
        }

    /**
     * Read-only here; the value comes from the native settings on every call.
     */
    fun shouldDecodeEuropeanDlBack(): Boolean = nativeSettings.shouldDecodeEuropeanDlBack()

    fun shouldDecodeMobileDriverLicenses(): Boolean = nativeSettings.shouldDecodeMobileDriverLicenses()

    /**
     * Type of scanner used to capture documents.
     */
    var scannerType: ScannerType
        get() = nativeSettings.scannerType.fromNativeScannerType()
        set(value) {
            // Kept only in native form and converted back on each read of the getter.
            nativeSettings.scannerType = value.toNativeScannerType()
        }

    /**
     * Goes through the holder, which wraps the same native object as nativeSettings.
     */
    fun shouldPassImageTypeToResult(imageType: IdImageType): Boolean =
        settings.passesImageType(imageType)

    /**
     * Documents that will be ignored by [IdCapture].
     */
    var rejectedDocuments: List<IdCaptureDocumentSpec>
        get() = nativeSettings.rejectedDocuments?.toDocumentList() ?: emptyList()
        set(value) {
            // Same rules as acceptedDocuments: a null native selection reads back as an empty
            // list.
            nativeSettings.rejectedDocuments = value.toNativeSelection()
        }

    /**
     * Specifies whether voided IDs should be rejected.
     */
    fun shouldRejectVoidedIds(): Boolean = nativeSettings.shouldRejectVoidedIds()

    /**
     * Specifies whether not REAL ID compliant IDs should be rejected.
     */
    fun shouldRejectNotRealIdCompliant(): Boolean = nativeSettings.shouldRejectNotRealIdCompliant()

    /**
     * Specifies whether expired IDs should be rejected.
     */
    fun shouldRejectExpiredIds(): Boolean = nativeSettings.shouldRejectExpiredIds()

    /**
     * Specifies whether IDs with inconsistent data should be rejected.
     */
    fun shouldRejectInconsistentData(): Boolean = nativeSettings.shouldRejectInconsistentData()

    /**
     * Specifies whether forged AAMVA barcodes should be rejected.
     */
    fun shouldRejectForgedAamvaBarcodes(): Boolean = nativeSettings.shouldRejectForgedAamvaBarcodes()

    /**
     * Period of time used for the rejection of IDs expiring in this period.
     * @return A Duration representing the period of time used for the rejection of IDs. May be `null`.
     */
    val rejectIdsExpiringIn: Duration2?
        get() =
            nativeSettings.shouldRejectIdsExpiringIn()?.let { Duration2.create(it) }

    /**
     * Age below which the holder's IDs are rejected.
     * @return An Int representing the holder age. May be `null`.
     */
    val rejectHolderBelowAge: Int?
        get() = nativeSettings.shouldRejectHolderBelowAge()

    /**
     * Starts from a freshly created native settings object with its defaults.
     */
    internal constructor() :
            this(NativeIdCaptureSettings.create())

    /**
     * Every getter reads through here, so nothing is held on the Kotlin side and wrappers sharing
     * one native object see the same values.
     */
    internal val nativeSettings: NativeIdCaptureSettings
        get() = settings.nativeSettings


    /**
     * Check the equality of the object with the one provided. Two instances of IdCaptureSettings
     * are considered equal when all their settings and properties match.
     *
     * @param other object to check
     * @return true is is the same object, false otherwise
     */
    override fun equals(other: Any?): Boolean {
        // Compares observable values, not native identity, so wrappers around different native
        // objects can be equal.
        if (this === other) return true
        if (other !is IdCaptureSettings) return false

        return acceptedDocuments == other.acceptedDocuments &&
                rejectedDocuments == other.rejectedDocuments &&
                scannerType == other.scannerType &&
                anonymizationMode == other.anonymizationMode &&
                shouldRejectVoidedIds() == other.shouldRejectVoidedIds() &&
                shouldDecodeEuropeanDlBack() == other.shouldDecodeEuropeanDlBack() &&
                shouldRejectExpiredIds() == other.shouldRejectExpiredIds() &&
                shouldRejectNotRealIdCompliant() == other.shouldRejectNotRealIdCompliant() &&
                shouldRejectForgedAamvaBarcodes() == other.shouldRejectForgedAamvaBarcodes() &&
                shouldRejectInconsistentData() == other.shouldRejectInconsistentData() &&
                rejectHolderBelowAge == other.rejectHolderBelowAge &&
                rejectIdsExpiringIn == other.rejectIdsExpiringIn &&
                shouldDecodeMobileDriverLicenses() == other.shouldDecodeMobileDriverLicenses() &&
                (getProperty("licenseKey") == other.getProperty("licenseKey")) &&
                (getProperty("licensee") == other.getProperty("licensee")) &&
                (getProperty("legacyIDCaptureViewfinderStyle") ==
                other.getProperty("legacyIDCaptureViewfinderStyle")) &&
                (getProperty("overlayAnimationsEnabled") ==
                other.getProperty("overlayAnimationsEnabled")) &&
                IdImageType
                    .values()
                    .fold(initial = true) { result, type ->
                        result && shouldPassImageTypeToResult(type) == other.shouldPassImageTypeToResult(type)
                    }
    }

    /**
     * Must hash exactly the values equals compares, so equal settings give equal hashes; add a
     * value to both or to neither.
     */
    override fun hashCode(): Int {
        // Seeded with 17 and multiplied by 31 per value; nullable values contribute 0.
        var result = 31 * 17 + acceptedDocuments.hashCode()
        result = 31 * result + rejectedDocuments.hashCode()
        result = 31 * result + scannerType.hashCode()
        result = 31 * result + anonymizationMode.hashCode()
        result = 31 * result + shouldRejectVoidedIds().hashCode()
        result = 31 * result + shouldDecodeEuropeanDlBack().hashCode()
        result = 31 * result + shouldRejectExpiredIds().hashCode()
        result = 31 * result + shouldRejectNotRealIdCompliant().hashCode()
        result = 31 * result + shouldRejectForgedAamvaBarcodes().hashCode()
        result = 31 * result + shouldRejectInconsistentData().hashCode()
        result = 31 * result + (rejectHolderBelowAge?.hashCode() ?: 0)
        result = 31 * result + (rejectIdsExpiringIn?.hashCode() ?: 0)
        result = 31 * result + shouldDecodeMobileDriverLicenses().hashCode()
        result = 31 * result + (getProperty("licenseKey")?.hashCode() ?: 0)
        result = 31 * result + (getProperty("licensee")?.hashCode() ?: 0)
        result = 31 * result + (getProperty("legacyIDCaptureViewfinderStyle")?.hashCode() ?: 0)
        result = 31 * result + (getProperty("overlayAnimationsEnabled")?.hashCode() ?: 0)
        // Folds in every IdImageType value, matching the fold in equals, so new enum values are
        // covered automatically.
        result = IdImageType
            .values()
            .fold(initial = result) { result, type ->
                31 * result + shouldPassImageTypeToResult(type).hashCode()
            }
        return result
    }

    /**
     * Known keys use typed getters. Any other key tries string, then int, then bool, and the first
     * non-null wins, so null means no value of any of these types.
     */
    fun getProperty(key: String): Any? {
        return when (key) {
            "licenseKey" -> nativeSettings.licenseKey
            "licensee" -> nativeSettings.licensee
            "legacyIDCaptureViewfinderStyle", "overlayAnimationsEnabled" -> nativeSettings.getBoolProperty(key)
            else -> nativeSettings.getStringProperty(key)
                ?: nativeSettings.getIntProperty(key)
                ?: nativeSettings.getBoolProperty(key)
        }
    }

    /**
     * Empty, but lets extension functions be declared on IdCaptureSettings.Companion.
     */
    companion object
}
