/*
 * Accepts any Throwable and forwards it unchanged as the NetworkFailure origin.
 */
package com.belritra.datacapture.core.internal.module.https.belritra

internal class UnexpectedFailure(origin: Throwable) : NetworkFailure(origin)
