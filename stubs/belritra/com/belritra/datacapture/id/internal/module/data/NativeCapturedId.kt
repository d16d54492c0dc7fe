// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.module.common.date.NativeDate
import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion
import com.belritra.datacapture.id.data.RegionSpecificSubtype
import com.belritra.datacapture.id.data.Sex
import java.util.Calendar
import java.util.Locale

/**
 * A captured document. The holder's data comes from the visual inspection zone first, then from
 * the machine-readable zone, then from the barcode.
 */
class NativeCapturedId private constructor() {
    private var viz: NativeVizResult? = null
    private var quad: Quadrilateral? = null
    private var idImages: NativeIdImages = NativeIdImages.create()

    val vizResult: NativeVizResult? get() = viz
    var mrzResult: NativeMrzResult? = null
    var barcodeResult: NativeBarcodeResult? = null
    var verificationResult: NativeVerificationResult? = null
    val images: NativeIdImages get() = idImages
    val location: Quadrilateral? get() = quad

    fun setVizResult(value: NativeVizResult?) {
        viz = value
    }

    fun setImages(value: NativeIdImages) {
        idImages = value
    }

    fun setLocation(value: Quadrilateral) {
        quad = value
    }

    private fun firstText(vararg values: String?): String? = values.firstOrNull { !it.isNullOrEmpty() }

    val firstName: String? get() = firstText(viz?.firstName, mrzResult?.firstName, barcodeResult?.firstName)
    val lastName: String? get() = firstText(viz?.lastName, mrzResult?.lastName, barcodeResult?.lastName)
    val secondaryLastName: String? get() = viz?.secondaryLastName

    /** The read full name, or first and last name joined with a space. */
    val fullName: String
        get() = firstText(viz?.fullName, mrzResult?.fullName, barcodeResult?.fullName)
            ?: listOfNotNull(firstName, lastName).joinToString(" ")

    val sex: String? get() = firstText(viz?.sex, mrzResult?.sex, barcodeResult?.sex)

    /** F / FEMALE and M / MALE give that sex; anything else is unspecified. */
    val sexType: Sex
        get() = when (sex?.trim()?.uppercase(Locale.ROOT)) {
            "F", "FEMALE" -> Sex.FEMALE
            "M", "MALE" -> Sex.MALE
            else -> Sex.UNSPECIFIED
        }

    val dateOfBirth: NativeDate? get() = viz?.dateOfBirth ?: mrzResult?.dateOfBirth ?: barcodeResult?.dateOfBirth

    /** Whole years since the date of birth, today; null without a year of birth. */
    val age: Int?
        get() {
            val birth = dateOfBirth?.takeIf { it.year() != 0 } ?: return null
            val now = Calendar.getInstance()
            val month = now.get(Calendar.MONTH) + 1
            val day = now.get(Calendar.DAY_OF_MONTH)
            val birthMonth = birth.month().takeIf { it != 0 } ?: 1
            val birthDay = birth.day().takeIf { it != 0 } ?: 1
            val age = now.get(Calendar.YEAR) - birth.year()
            return if (month < birthMonth || (month == birthMonth && day < birthDay)) age - 1 else age
        }

    val nationality: String? get() = firstText(viz?.nationality, mrzResult?.nationality, barcodeResult?.nationality)
    val address: String? get() = firstText(viz?.address, mrzResult?.address, barcodeResult?.address)
    val documentType: IdCaptureDocumentType? get() = viz?.documentType
    val documentSubtype: RegionSpecificSubtype? get() = viz?.documentSubtype

    /** Regions are not told apart here, so every document counts as issued in ANY region. */
    val issuingCountry: IdCaptureRegion get() = IdCaptureRegion.ANY
    val issuingCountryIso: String? get() = viz?.issuingCountryIso
    val documentNumber: String? get() = firstText(viz?.documentNumber, mrzResult?.documentNumber, barcodeResult?.documentNumber)
    val dateOfExpiry: NativeDate? get() = viz?.dateOfExpiry ?: mrzResult?.dateOfExpiry ?: barcodeResult?.dateOfExpiry
    val dateOfIssue: NativeDate? get() = viz?.dateOfIssue ?: mrzResult?.dateOfIssue ?: barcodeResult?.dateOfIssue

    /**
     * True once the date of expiry has passed (an unknown day means the end of that month, an
     * unknown month the end of that year); null without a date of expiry.
     */
    fun isExpired(): Boolean? {
        val expiry = dateOfExpiry?.takeIf { it.year() != 0 } ?: return null
        val end = Calendar.getInstance().apply {
            clear()
            set(expiry.year(), (expiry.month().takeIf { it != 0 } ?: 12) - 1, 1)
            set(Calendar.DAY_OF_MONTH, expiry.day().takeIf { it != 0 } ?: getActualMaximum(Calendar.DAY_OF_MONTH))
            add(Calendar.DAY_OF_MONTH, 1)
        }
        return !Calendar.getInstance().before(end)
    }

    companion object {
        @JvmStatic
        fun create(): NativeCapturedId = NativeCapturedId()
    }
}
