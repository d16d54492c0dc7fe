/*
 * Checks how a native captured document becomes the app's CapturedId, how a recognizer ClassInfo
 * maps to a document type and subtype, and how IdCaptureSettings stores document and scanner
 * choices. A helper builds a native passport whose visual-zone result has fixed names, sex, birth
 * date and country. Only the expiry year varies, and CapturedId.create reads that result into
 * derived fields such as full name, age and expiry state.
 */
package app.idcapture

import app.barcode.CapturedId
import com.belritra.datacapture.core.internal.module.common.date.NativeDate
import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion
import com.belritra.datacapture.id.data.RegionSpecificSubtype
import com.belritra.datacapture.id.data.Sex
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeVizResult
import com.belritra.datacapture.id.internal.module.toDocumentTypeAndSubtype
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Country
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Region
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class IdCaptureMappingTest {

    /**
     * Each call builds a fresh native id, so no test shares a mutable instance. Only the expiry
     * year differs, so one test can use a future expiry and another a past one.
     */
    private fun passport(expiryYear: Int) = NativeCapturedId.create().apply {
        setVizResult(NativeVizResult.create().apply {
            firstName = "Erika"
            lastName = "Mustermann"
            sex = "F"
            documentNumber = "C01X00T47"
            dateOfBirth = NativeDate.create(12, 8, 1983)
            // Day 0 with a month and year: the first test shows the day comes back as null, so
            // this expiry has month precision only.
            dateOfExpiry = NativeDate.create(0, 6, expiryYear)
            documentType = IdCaptureDocumentType.PASSPORT
            issuingCountryIso = "D"
        })
    }

    @Test
    fun capturedIdReadsTheVisualZone() {
        val id = CapturedId.create(passport(2099))
        assertEquals("Erika", id.firstName)
        assertEquals("Erika Mustermann", id.fullName)
        assertEquals(Sex.FEMALE, id.sexType)
        // NativeDate.create takes day, month, year, as this assertion and the next one show for
        // 12, 8, 1983.
        assertEquals(1983, id.dateOfBirth!!.year)
        assertEquals(12, id.dateOfBirth!!.day)
        assertNull(id.dateOfExpiry!!.day)
        // A PASSPORT document type from any region becomes a PassportSelection with
        // IdCaptureRegion.ANY.
        assertEquals(PassportSelection(IdCaptureRegion.ANY), id.document)
        assertEquals(false, id.isExpired)
        // Age depends on the current date, so the test checks only a lower bound, not an exact
        // value.
        assertTrue(id.age!! >= 40)
    }

    @Test
    fun pastExpiryMonthIsExpired() {
        // A past expiry year makes isExpired true; the same helper with a future year gave false
        // above.
        assertEquals(true, CapturedId.create(passport(2001)).isExpired)
    }

    @Test
    fun canadianPublicServicesCardIsNotTheMinorsCard() {
        // The result is a pair: the general REGION_SPECIFIC type plus the Canadian subtype that
        // narrows it.
        val classInfo = ClassInfo(Country.CANADA, Region.NONE, Type.PUBLIC_SERVICES_CARD, "CA")
        assertEquals(
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.CANADA_PUBLIC_SERVICES_CARD,
            classInfo.toDocumentTypeAndSubtype(),
        )
    }

    @Test
    fun documentSelectionRoundTrips() {
        val settings = IdCaptureSettings()
        val specs = listOf(PassportSelection(IdCaptureRegion.ANY), IdCardSelection(IdCaptureRegion.ANY))
        settings.acceptedDocuments = specs
        // The lists are compared as sets, so the order in which the settings return documents does
        // not matter. Setting accepted documents leaves the rejected list empty.
        assertEquals(specs.toSet(), settings.acceptedDocuments.toSet())
        assertTrue(settings.rejectedDocuments.isEmpty())
    }

    @Test
    fun scannerTypeRoundTrips() {
        val settings = IdCaptureSettings()
        settings.scannerType = SingleSideScanner(barcode = true)
        assertEquals(SingleSideScanner(barcode = true), settings.scannerType)
        // A second assignment replaces the first scanner. The equality checks pass with new
        // instances, so the scanner types compare by value.
        settings.scannerType = FullScanner()
        assertEquals(FullScanner(), settings.scannerType)
        // Fresh settings do not reject expired ids, and the scanner changes above leave that
        // unchanged.
        assertFalse(settings.shouldRejectExpiredIds())
    }
}
