/*
 * Takes only IOException origins, which are forwarded to NetworkFailure as given.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

import java.io.IOException

internal class TimeoutFailure(origin: IOException) : NetworkFailure(origin)
