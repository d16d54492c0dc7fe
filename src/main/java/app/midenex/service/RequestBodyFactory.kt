package app.midenex.service

import LC.C_2
import LC.x_2
import com.squareup.moshi.Types
import json.JsonAdapter
import app.award.upgrade.Body
import app.award.upgrade.JsonBodyWrapper

internal class RequestBodyFactory internal constructor(
    private val jsonAdapter: JsonAdapter
) {
    fun createRequestBody(bodyWrapper: Body): C_2 {
        // There is no else branch, so every Body subtype must be handled here.
        return when (bodyWrapper) {
            is JsonBodyWrapper -> bodyWrapper.toJsonBody()
            is Body.UrlEncodedBody -> bodyWrapper.body.toFormBody()
        }
    }

    private fun JsonBodyWrapper.toJsonBody(): C_2 {
        // Serialised as a Map<String, Any>. A null result falls back to an empty JSON object.
        val json = jsonAdapter.toJson(
            body,
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            )
        ) ?: "{}"
        return C_2.f(
            json,
            x_2.e.a("application/json")
        )
    }

    /**
     * Sent as given, so the string must already be form-encoded.
     */
    private fun String.toFormBody(): C_2 {
        return C_2.f(
            this,
            x_2.e.a("application/x-www-form-urlencoded")
        )
    }
}
