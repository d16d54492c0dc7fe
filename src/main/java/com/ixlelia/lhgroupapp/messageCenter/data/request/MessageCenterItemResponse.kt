package com.ixlelia.lhgroupapp.messageCenter.data.request

import app.booking.Hashes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; timestamp and type must be present, data must map strings to
 * strings, and message, title and notificationId may be missing or null.
 */
@JsonClass(generateAdapter = true)
data class MessageCenterItemResponse(
    @param:Json(name = "timestamp")
    val timestamp: String,
    @param:Json(name = "type")
    val type: String,
    @param:Json(name = "data")
    val data: Map<String, String>,
    @param:Json(name = "message")
    val message: String?,
    @param:Json(name = "title")
    val title: String?,
    @param:Json(name = "notificationId")
    val id: String?
) {
    // Without a notification id the checksum is derived from the content.
    fun toChecksum(): String = id ?: Hashes.sha1(this.toString())

    // The id is left out, so the fallback checksum depends on the content only.
    override fun toString(): String =
        "MessageCenterItemResponse(timestamp=$timestamp, type=$type, data=$data, message=$message, title=$title)"
}
