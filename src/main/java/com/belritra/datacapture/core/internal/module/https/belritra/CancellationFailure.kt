/*
 * Passes any Throwable, unchanged, to NetworkFailure as its origin.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

internal class CancellationFailure(origin: Throwable) : NetworkFailure(origin)
