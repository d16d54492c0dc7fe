/*
 * Accepts only an IOException and passes it to NetworkFailure as origin.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

import java.io.IOException

internal class ConnectFailure(origin: IOException) : NetworkFailure(origin)
