/*
 * Wraps any Throwable as a NetworkFailure origin, adding nothing of its own.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

internal class GenericFailure(origin: Throwable) : NetworkFailure(origin)
