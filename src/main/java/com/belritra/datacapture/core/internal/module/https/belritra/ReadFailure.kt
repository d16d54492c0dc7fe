/*
 * Takes an IOException origin and hands it to NetworkFailure without changes.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

import java.io.IOException

internal class ReadFailure(origin: IOException) : NetworkFailure(origin)
