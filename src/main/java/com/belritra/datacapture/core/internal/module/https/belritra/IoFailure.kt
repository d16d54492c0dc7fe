/*
 * An IOException-only NetworkFailure subtype; the origin is passed through unchanged.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

import java.io.IOException

internal class IoFailure(origin: IOException) : NetworkFailure(origin)
