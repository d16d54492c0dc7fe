/*
 * Any Throwable becomes the NetworkFailure origin, unchanged, with no extra state.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

internal class WrappedFailure(origin: Throwable) : NetworkFailure(origin)
