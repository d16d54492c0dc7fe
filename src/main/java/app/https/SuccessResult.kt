/*
 * HttpsResult variant that carries a NativeHttpsResponse.
 */
package app.https

import com.belritra.datacapture.core.internal.module.https.NativeHttpsResponse

class SuccessResult constructor(
    @JvmField val response: NativeHttpsResponse
) : HttpsResult
