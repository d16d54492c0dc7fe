package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import oncetypes.AvailableStatus
import oncetypes.ClosingType
import oncetypes.DocType
import upload.TransferStatus

/**
 * Messages exchanged with the check-in page's document flow (ONCE) over the JS bridge. On the wire
 * each message is a JSON object whose "type" names the kind (see ONCECheckInWebMessageAdapter);
 * a message that cannot be read is [Unknown].
 */
sealed class ONCECheckInWebMessage {

    @JsonClass(generateAdapter = true)
    data class DocumentRequest(
        @Json(name = "bookingReference") val bookingReference: String,
        @Json(name = "docType") val docType: DocType,
        @Json(name = "firstName") val firstName: String?,
        @Json(name = "lastName") val lastName: String,
        @Json(name = "docId") val docId: String,
        @Json(name = "sessionId") val sessionId: String,
    ) : ONCECheckInWebMessage()

    @JsonClass(generateAdapter = true)
    data class DocumentRequestStatus(
        @Json(name = "docId") val docId: String,
        @Json(name = "sessionId") val sessionId: String,
        @Json(name = "transferStatus") val transferStatus: TransferStatus,
    ) : ONCECheckInWebMessage()

    @JsonClass(generateAdapter = true)
    data class DocumentAvailableRequest(
        @Json(name = "bookingReference") val bookingReference: String,
        @Json(name = "docType") val docType: DocType,
        @Json(name = "firstName") val firstName: String?,
        @Json(name = "lastName") val lastName: String,
        @Json(name = "sessionId") val sessionId: String,
    ) : ONCECheckInWebMessage()

    @JsonClass(generateAdapter = true)
    data class DocumentAvailableRequestStatus(
        @Json(name = "sessionId") val sessionId: String,
        @Json(name = "availableStatus") val availableStatus: AvailableStatus,
    ) : ONCECheckInWebMessage()

    /** The page asks which capabilities (such as document scanning) the app offers. */
    @JsonClass(generateAdapter = true)
    class CapabilitiesRequest : ONCECheckInWebMessage() {
        override fun equals(other: Any?): Boolean = other is CapabilitiesRequest

        override fun hashCode(): Int = CapabilitiesRequest::class.hashCode()
    }

    @JsonClass(generateAdapter = true)
    data class CapabilitiesResponse(
        @Json(name = "listOfCapabilities") val capabilities: List<String>,
    ) : ONCECheckInWebMessage()

    /** The page asks the app to scan a document; [documentTypes] limits the accepted kinds. */
    @JsonClass(generateAdapter = true)
    data class ScanDocumentRequest(
        @Json(name = "sessionId") val sessionId: String,
        @Json(name = "bookingReference") val reference: String,
        @Json(name = "documentTypes") val documentTypes: List<String>?,
    ) : ONCECheckInWebMessage()

    /** Answer to a scan request: ScanStatus value and the scanned document's id ("" on failure). */
    @JsonClass(generateAdapter = true)
    data class ScanDocumentResponse(
        @Json(name = "status") val status: String,
        @Json(name = "documentId") val documentId: String,
    ) : ONCECheckInWebMessage()

    /** The document flow ended; [passengers] tells who has their documents issued. */
    @JsonClass(generateAdapter = true)
    data class FlowEnd(
        @Json(name = "passengers") val passengers: List<ONCEPassenger>,
    ) : ONCECheckInWebMessage()

    @JsonClass(generateAdapter = true)
    data class Close(
        @Json(name = "closingType") val closingType: ClosingType,
    ) : ONCECheckInWebMessage()

    object Unknown : ONCECheckInWebMessage()
}
