// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.settings

import com.belritra.datacapture.id.data.IdAnonymizationMode
import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.internal.module.data.NativeDuration
import com.belritra.datacapture.id.internal.module.data.NativeIdCaptureDocumentsSelection
import com.belritra.datacapture.id.internal.module.data.NativeIdCaptureScannerType
import java.util.EnumSet

/** Settings of an ID capture: documents, scanner type, rejection rules, images and licence. */
class NativeIdCaptureSettings private constructor() {
    var acceptedDocuments: NativeIdCaptureDocumentsSelection? = null
    var rejectedDocuments: NativeIdCaptureDocumentsSelection? = null
    var anonymizationMode: IdAnonymizationMode = IdAnonymizationMode.FIELDS_AND_IMAGES
    var scannerType: NativeIdCaptureScannerType = NativeIdCaptureScannerType.full()
    var licenseKey: String? = null
    var licensee: String? = null
    var decodeEuropeanDlBack = false
    var decodeMobileDriverLicenses = false
    var rejectVoidedIds = false
    var rejectNotRealIdCompliant = false
    var rejectExpiredIds = false
    var rejectInconsistentData = false
    var rejectForgedAamvaBarcodes = false
    var rejectIdsExpiringIn: NativeDuration? = null
    var rejectHolderBelowAge: Int? = null
    private val imageTypes = EnumSet.noneOf(IdImageType::class.java)
    private val properties = HashMap<String, Any>()

    fun getShouldPassImageTypeToResult(type: IdImageType): Boolean = type in imageTypes

    fun setShouldPassImageTypeToResult(type: IdImageType, value: Boolean) {
        if (value) imageTypes.add(type) else imageTypes.remove(type)
    }

    fun shouldDecodeEuropeanDlBack(): Boolean = decodeEuropeanDlBack
    fun shouldDecodeMobileDriverLicenses(): Boolean = decodeMobileDriverLicenses
    fun shouldRejectVoidedIds(): Boolean = rejectVoidedIds
    fun shouldRejectNotRealIdCompliant(): Boolean = rejectNotRealIdCompliant
    fun shouldRejectExpiredIds(): Boolean = rejectExpiredIds
    fun shouldRejectInconsistentData(): Boolean = rejectInconsistentData
    fun shouldRejectForgedAamvaBarcodes(): Boolean = rejectForgedAamvaBarcodes
    fun shouldRejectIdsExpiringIn(): NativeDuration? = rejectIdsExpiringIn
    fun shouldRejectHolderBelowAge(): Int? = rejectHolderBelowAge

    fun setProperty(key: String, value: Any) {
        properties[key] = value
    }

    fun getBoolProperty(key: String): Boolean? = properties[key] as? Boolean
    fun getIntProperty(key: String): Int? = properties[key] as? Int
    fun getStringProperty(key: String): String? = properties[key] as? String

    companion object {
        @JvmStatic
        fun create(): NativeIdCaptureSettings = NativeIdCaptureSettings()
    }
}
