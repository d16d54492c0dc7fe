/*
 * Turns a Body into an OkHttp RequestBody: JSON wrappers are serialized as a String-to-Any map
 * with the injected adapter, and URL-encoded bodies send their string unchanged with a form media
 * type.
 */
package app.midenex.service

import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.squareup.moshi.Types
import json.JsonAdapter
import app.award.upgrade.Body
import app.award.upgrade.JsonBodyWrapper

internal class RequestBodyFactory internal constructor(
    private val jsonAdapter: JsonAdapter
) {
    fun createRequestBody(bodyWrapper: Body): RequestBody {
        // Used as an expression with no else branch, this when must cover every subtype of Body,
        // so a new subtype needs its own case here.
        return when (bodyWrapper) {
            is JsonBodyWrapper -> bodyWrapper.toJsonBody()
            is Body.UrlEncodedBody -> bodyWrapper.body.toFormBody()
        }
    }

    private fun JsonBodyWrapper.toJsonBody(): RequestBody {
        // A null result from the adapter falls back to an empty JSON object, so a body is always
        // sent.
        val json = jsonAdapter.toJson(
            body,
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            )
        ) ?: "{}"
        return json.toRequestBody(
            "application/json".toMediaType()
        )
    }

    private fun String.toFormBody(): RequestBody {
        return toRequestBody(
            "application/x-www-form-urlencoded".toMediaType()
        )
    }
}
