package app.midenex.service

import BD.a_2
import BD.i_2
import BD.j_2
import BD.y_2
import LC.C_2

/**
 * Callers supply URL and headers per call. Only getProfile fixes its own path.
 */
interface SduiApi {
    @BD.o_2
    suspend fun postRequest(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 body: C_2,
    )

    @BD.f_2
    suspend fun getRequest(
        @y_2
        url: String,
        @j_2
        headers: Map<String, String>,
    )

    /**
     * Parameter order differs from postRequest: the body comes before the headers here.
     */
    @BD.o_2
    suspend fun postRequestAsText(
        @y_2
        url: String,
        @a_2 body: C_2,
        @j_2 headers: Map<String, String>
    ): String

    // hardcoded get profile
    @BD.f_2("v1/me/profile")
    suspend fun getProfile(@i_2("uistate") uiState: String): String

    /**
     * Returns the raw response text, unlike getRequest.
     */
    @BD.f_2
    suspend fun getRequestAsText(
        @y_2
        url: String,
        @j_2
        headers: Map<String, String>,
    ): String
}
