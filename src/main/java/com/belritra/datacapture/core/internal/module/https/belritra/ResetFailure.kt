/*
 * An IOException-only NetworkFailure that adds no state beyond the forwarded origin.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

import java.io.IOException

internal class ResetFailure(origin: IOException) : NetworkFailure(origin)
