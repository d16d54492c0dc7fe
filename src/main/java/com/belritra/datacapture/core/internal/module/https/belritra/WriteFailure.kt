/*
 * The IOException origin is forwarded unchanged to NetworkFailure; there are no extra members.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

import java.io.IOException

internal class WriteFailure(origin: IOException) : NetworkFailure(origin)
