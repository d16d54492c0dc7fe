/*
 * HttpsResult variant holding the single error value passed to its constructor.
 */
package app.https

import com.belritra.datacapture.core.internal.module.https.belritra.D_2

class ErrorResult constructor(
    val error: D_2,
) : HttpsResult
